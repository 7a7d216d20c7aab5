/*
 * Stand-ins for the services the app reaches over the network (not app code), served on this
 * machine and computed from each request, with no canned replies:
 *  - the model service: Gemini's generateContent (host generativelanguage.googleapis.com) and an
 *    OpenAI-style /chat/completions (under /v1, the llm_base_url setting). When the user's text
 *    names a declared function followed by JSON arguments it answers with that function call;
 *    after function responses it answers with a text built from them; a request with the
 *    google_search tool gets a text built from the query; anything else a text built from the
 *    request; the last generateContent body is kept in the system property stubs.net.gemini (every
 *    class loader of the process sees it), as a server's log would hold it;
 *  - the web: wttr.in's one-line weather built from the city asked, and any other page as HTML
 *    built from its path;
 *  - the update server (the update_url setting): a path ending in version.json answers the newest
 *    version (versionCode from the query's code, default 2, and the name, notes and APK path made
 *    from it); a path ending in .apk answers an APK-shaped zip naming that file.
 * HTTPS on port 443 for the fixed host names (mapped to 127.0.0.1 by stubs/net/hosts, trusted
 * through the trust store the build makes), plain HTTP on port 11434 for settings that take a URL (llm_base_url http://127.0.0.1:11434/v1).
 */
package stubs.net

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

object StandIns {

    /**
     * Starts both servers once per process (a system property, which every class loader of the
     * process sees, marks them started); [keyStore] holds the certificate for the host names.
     */
    @Synchronized
    fun start(keyStore: String = System.getProperty("stubs.keystore", "build/app/target/stubs.p12")) {
        synchronized(System.getProperties()) {
            if (System.getProperty("stubs.net.started") != null) return
            bind(keyStore)
            System.setProperty("stubs.net.started", "yes")
        }
    }

    private fun bind(keyStore: String) {
        val ks = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStore).use { load(it, PASS) } }
        val kmf = KeyManagerFactory.getInstance("SunX509").apply { init(ks, PASS) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        // TLS ends at a front socket that passes each request on to a plain server, after writing
        // a stray '%' of the request line (wttr.in's format=%l:+%C…) as %25, as lenient web
        // servers take it; the JDK server refuses such a URI.
        val front = ssl.serverSocketFactory.createServerSocket(443, 16, InetAddress.getByName("127.0.0.1"))
        val inner = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 16).apply {
            createContext("/") { serve(it) }
            start()
        }
        thread(isDaemon = true) { while (true) { val s = front.accept(); thread(isDaemon = true) { relay(s, inner.address.port) } } }
        HttpServer.create(InetSocketAddress("127.0.0.1", 11434), 16).apply {
            createContext("/") { serve(it) }
            start()
        }
    }

    private val PASS = "changeit".toCharArray()

    /** One request per connection (the server answers with Connection: close). */
    private fun relay(s: Socket, port: Int) = runCatching {
        s.use {
            Socket("127.0.0.1", port).use { b ->
                val input = s.getInputStream()
                val line = generateSequence { input.read().takeIf { c -> c >= 0 } }.takeWhile { c -> c != '\n'.code }
                    .map { c -> c.toByte() }.toList().toByteArray().toString(Charsets.ISO_8859_1)
                b.getOutputStream().write((line.replace(Regex("%(?![0-9A-Fa-f]{2})"), "%25") + "\n").toByteArray(Charsets.ISO_8859_1))
                thread(isDaemon = true) { runCatching { input.copyTo(b.getOutputStream()) } }
                b.getInputStream().copyTo(s.getOutputStream())
            }
        }
    }

    private fun serve(x: HttpExchange) {
        val host = x.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val path = x.requestURI.rawPath
        val body = x.requestBody.readBytes().toString(Charsets.UTF_8)
        if (path.endsWith(".apk")) return reply(x, "application/vnd.android.package-archive", apk(path))
        val (type, text) = when {
            path.endsWith(":generateContent") -> "application/json" to gemini(JSONObject(body)).toString()
            path.endsWith("/chat/completions") -> "application/json" to chat(JSONObject(body)).toString()
            host == "wttr.in" -> "text/plain" to weather(URLDecoder.decode(path.trim('/'), "UTF-8"))
            path.endsWith("version.json") -> "application/json" to version(path, x.requestURI.rawQuery.orEmpty()).toString()
            else -> "text/html" to page(host, path)
        }
        reply(x, "$type; charset=utf-8", text.toByteArray())
    }

    private fun reply(x: HttpExchange, type: String, bytes: ByteArray) {
        x.responseHeaders.add("Content-Type", type)
        x.responseHeaders.add("Connection", "close")
        x.sendResponseHeaders(200, bytes.size.toLong())
        x.responseBody.use { it.write(bytes) }
    }

    /** The text of the last content, its function responses, and the declared function names. */
    fun gemini(req: JSONObject): JSONObject {
        System.setProperty("stubs.net.gemini", req.toString())
        val contents = req.getJSONArray("contents")
        val last = contents.getJSONObject(contents.length() - 1).getJSONArray("parts")
        val tools = req.optJSONArray("tools") ?: JSONArray()
        val declared = (0 until tools.length()).flatMap { i ->
            val d = tools.getJSONObject(i).optJSONArray("functionDeclarations") ?: JSONArray()
            (0 until d.length()).map { d.getJSONObject(it).getString("name") }
        }
        val search = (0 until tools.length()).any { tools.getJSONObject(it).has("google_search") }
        val texts = (0 until last.length()).mapNotNull { last.getJSONObject(it).optString("text").takeIf { t -> t.isNotEmpty() } }
        val responses = (0 until last.length()).mapNotNull { last.getJSONObject(it).optJSONObject("functionResponse") }
        val images = (0 until last.length()).mapNotNull { last.getJSONObject(it).optJSONObject("inlineData") }
        val said = texts.joinToString(" ")
        val call = Regex("""\b([A-Za-z_][A-Za-z0-9_]*)\s*(\{.*\})""", RegexOption.DOT_MATCHES_ALL).findAll(said)
            .firstOrNull { it.groupValues[1] in declared && runCatching { JSONObject(it.groupValues[2]) }.isSuccess }
        val part = when {
            responses.isNotEmpty() -> JSONObject().put("text", responses.joinToString("\n") { r ->
                "${r.getString("name")}: ${r.optJSONObject("response")?.opt("result") ?: r.opt("response")}" })
            call != null -> JSONObject().put("functionCall",
                JSONObject().put("name", call.groupValues[1]).put("args", JSONObject(call.groupValues[2])))
            search -> JSONObject().put("text", "Search results for \"$said\": ${said.split(Regex("\\W+")).filter { it.length > 3 }
                .joinToString(", ") { "$it (https://www.example.org/${it.lowercase()})" }}")
            images.isNotEmpty() -> JSONObject().put("text", "An image (${images.joinToString { i ->
                "${i.optString("mimeType")}, ${java.util.Base64.getDecoder().decode(i.optString("data")).size} bytes" }}). $said")
            else -> JSONObject().put("text", "You said: $said")
        }
        return JSONObject().put("candidates", JSONArray().put(JSONObject()
            .put("content", JSONObject().put("role", "model").put("parts", JSONArray().put(part)))
            .put("finishReason", "STOP")))
    }

    fun chat(req: JSONObject): JSONObject {
        val messages = req.getJSONArray("messages")
        val last = messages.getJSONObject(messages.length() - 1).optString("content")
        val text = if (req.optJSONObject("response_format")?.optString("type") == "json_object")
            JSONObject().put("reply", "${req.optString("model")} heard: $last").toString()
        else "${req.optString("model")} heard: $last"
        return JSONObject().put("choices", JSONArray().put(JSONObject()
            .put("message", JSONObject().put("role", "assistant").put("content", text))))
    }

    /** wttr.in's format=%l:+%C,+%t,+feels+like+%f,+wind+%w,+humidity+%h, from the city's letters. */
    fun weather(city: String): String {
        val h = city.lowercase().fold(7) { a, c -> a * 31 + c.code } and 0xffff
        val skies = listOf("Sunny", "Partly cloudy", "Light rain", "Overcast", "Clear")
        val t = 10 + h % 25
        return "$city: ${skies[h % skies.size]}, +$t°C, feels like +${t + h % 3}°C, wind ↑${h % 30}km/h, humidity ${40 + h % 50}%"
    }

    /** The update server's version JSON; apkUrl is relative to the JSON's address. */
    fun version(path: String, query: String): JSONObject {
        val code = Regex("(?:^|&)code=(\\d+)").find(query)?.groupValues?.get(1)?.toLong() ?: 2L
        val name = "1.$code.0"
        return JSONObject().put("versionCode", code).put("versionName", name)
            .put("notes", "JARVIS $name ($path)").put("apkUrl", "jarvis-$name.apk")
    }

    /** An APK-shaped body: a zip whose one entry names the file asked for. */
    fun apk(path: String): ByteArray = java.io.ByteArrayOutputStream().also { b ->
        java.util.zip.ZipOutputStream(b).use { z ->
            z.putNextEntry(java.util.zip.ZipEntry("assets/update.txt"))
            z.write(path.substringAfterLast('/').toByteArray())
        }
    }.toByteArray()

    fun page(host: String, path: String): String {
        val words = path.split('/', '-', '_', '.').filter { it.isNotBlank() }
        return "<html><head><title>$host</title><style>p{}</style><script>var x=1;</script></head><body>" +
            "<h1>${words.joinToString(" ").ifBlank { host }}</h1><p>Page $path on $host.</p></body></html>"
    }
}
