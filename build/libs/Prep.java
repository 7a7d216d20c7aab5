/*
 * Build step of build/libs: takes the AARs and jars that Ivy retrieved into target/ivy, puts their
 * classes into target/classes (one version of each class: the -android/-jvm modules first), and
 * runs Debian's aapt over the app's res and the libraries' res, which writes R.java for the app
 * and each library package and the resource apk that Robolectric reads through
 * com/android/tools/test_config.properties.
 * Usage: java Prep.java <project root> <module target dir>
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        Path root = Paths.get(a[0]).toAbsolutePath().normalize(), target = Paths.get(a[1]).toAbsolutePath();
        Path classes = target.resolve("classes"), resOut = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        List<Path> libs;
        Path testLibs = target.resolve("test-libs");
        Map<String, ByteArrayOutputStream> testServices = new TreeMap<>();
        try (Stream<Path> s = Files.list(target.resolve("ivy/test"))) {
            for (Path p : s.collect(Collectors.toList()))
                try (ZipFile z = new ZipFile(p.toFile())) {
                    ZipEntry c = z.getEntry("classes.jar");
                    unpack(c != null ? z.getInputStream(c) : Files.newInputStream(p), testLibs, testServices);
                }
        }
        writeServices(testServices, testLibs);
        try (Stream<Path> s = Files.list(target.resolve("ivy/default"))) {
            libs = s.sorted(Comparator.comparing((Path p) -> !p.getFileName().toString().matches(".*-(android|jvm)-[0-9].*"))
                    .thenComparing(Path::toString)).collect(Collectors.toList());
        }
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        List<String> packages = new ArrayList<>();
        List<String> aaptRes = new ArrayList<>();
        // Unpacks again only when Ivy's list of libraries changed.
        Path stamp = target.resolve("libs.txt");
        String list = libs.toString();
        boolean unpacked = Files.exists(stamp) && Files.readString(stamp).equals(list);
        for (Path lib : libs) {
            String name = lib.getFileName().toString();
            if (name.endsWith(".jar")) { if (!unpacked) unpack(Files.newInputStream(lib), classes, services); continue; }
            if (!name.endsWith(".aar")) continue;
            String module = name.substring(0, name.length() - 4);
            try (ZipFile z = new ZipFile(lib.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) { if (!unpacked) unpack(z.getInputStream(e), classes, services); }
                    else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = resOut.resolve(module).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = z.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) {
                            String x = new String(data, "UTF-8")
                                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                                    .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                            data = x.getBytes("UTF-8");
                        }
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find() && z.getEntry("R.txt") != null && z.getEntry("R.txt").getSize() > 0) packages.add(m.group(1));
                    }
                }
            }
            if (Files.isDirectory(resOut.resolve(module).resolve("res"))) aaptRes.add(resOut.resolve(module).resolve("res").toString());
        }
        if (!unpacked) writeServices(services, classes);
        Files.writeString(stamp, list);
        // R for the app and for every library that ships ids of its own.
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "-S", root.resolve("src/main/res").toString()));
        for (String r : aaptRes) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(root.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(root.resolve("src/main/assets").toString()); }
        cmd.add("--extra-packages");
        cmd.add(packages.stream().distinct().collect(Collectors.joining(":")));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // android:lStar (API 31) is newer than framework-res.apk: aapt ran without it, so each R
        // gets it back in ColorStateListItem, where core's code reads it, at its sorted place.
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.endsWith("R.java")).collect(Collectors.toList())) Files.writeString(r, withLStar(Files.readString(r)));
        }
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_custom_package=com.brimelix.assistant\n");
    }

    static String withLStar(String r) {
        Matcher m = Pattern.compile("(int\\[\\] ColorStateListItem = \\{)([^}]*)(\\})").matcher(r);
        if (!m.find()) return r;
        List<Integer> ids = new ArrayList<>();
        for (String id : m.group(2).split(",")) if (!id.isBlank()) ids.add(Integer.decode(id.trim()));
        int lStar = 0x0101055c, at = 0;
        while (at < ids.size() && ids.get(at) < lStar) at++;
        ids.add(at, lStar);
        StringBuffer out = new StringBuffer();
        m.appendReplacement(out, "$1" + ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + "$3");
        m.appendTail(out);
        Matcher f = Pattern.compile("(int ColorStateListItem_\\w+ = )(\\d+);").matcher(out.toString());
        StringBuffer fixed = new StringBuffer();
        while (f.find()) {
            int i = Integer.parseInt(f.group(2));
            f.appendReplacement(fixed, "$1" + (i >= at ? i + 1 : i) + ";");
        }
        f.appendTail(fixed);
        return fixed.toString().replace("int ColorStateListItem_android_alpha", "int ColorStateListItem_android_lStar = " + at + ";\n        public static final int ColorStateListItem_android_alpha");
    }

    /** Writes the joined service files that unpack collected into dir. */
    static void writeServices(Map<String, ByteArrayOutputStream> services, Path dir) throws IOException {
        for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
            Path out = dir.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, s.getValue().toByteArray());
        }
    }

    /** Copies a jar's entries into dir, keeping the first copy of each; service files are joined. */
    static void unpack(InputStream in, Path dir, Map<String, ByteArrayOutputStream> services) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                if (n.startsWith("META-INF/services/")) {
                    services.computeIfAbsent(n, k -> new ByteArrayOutputStream()).write((new String(z.readAllBytes(), "UTF-8") + "\n").getBytes("UTF-8"));
                    continue;
                }
                Path out = dir.resolve(n);
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out);
            }
        }
    }
}
