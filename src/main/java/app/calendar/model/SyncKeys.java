package app.calendar.model;

import app.backup.Appointment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Funções puras (sem I/O) da engine. O hash é SHA-256 sobre os campos aparados
 * (lembretes ausentes = sentinela "-").
 */
public final class SyncKeys {

    /** Ids dos calendários visíveis E editáveis. */
    @NotNull
    public static Set<Long> importCalendarIds(@NotNull List<RemoteCalendar> cals) {
        List<RemoteCalendar> visible = new ArrayList<>();
        for (RemoteCalendar c : cals) if (c.visible && c.writable) visible.add(c);
        List<Long> ids = new ArrayList<>(visible.size());
        for (RemoteCalendar c : visible) ids.add(c.id);
        return CollectionsKt.toSet(ids);
    }

    /** Entre os editáveis: rebind por id; senão Google primário; senão nome=conta; senão 1º Google. */
    @Nullable
    public static Long findCalendarId(long selected, @NotNull List<RemoteCalendar> cals) {
        List<RemoteCalendar> w = new ArrayList<>();
        for (RemoteCalendar c : cals) if (c.writable) w.add(c);
        for (RemoteCalendar c : w) if (c.id == selected) return c.id;
        for (RemoteCalendar c : w) if (Intrinsics.areEqual(c.accountType, "com.google") && c.primary) return c.id;
        for (RemoteCalendar c : w) if (Intrinsics.areEqual(c.accountType, "com.google") && !StringsKt.isBlank(c.account) && c.name.equalsIgnoreCase(c.account)) return c.id;
        for (RemoteCalendar c : w) if (Intrinsics.areEqual(c.accountType, "com.google")) return c.id;
        return null;
    }

    /**
     * Impressão do conteúdo para comparação: título, descrição, local, início, fim, dia inteiro e
     * lembretes (distintos, ordenados); hex dos 10 primeiros bytes do SHA-256.
     */
    @NotNull
    public static String fingerprint(@NotNull String title, @NotNull String desc, @NotNull String loc,
                                     long begin, long end, boolean allDay,
                                     @Nullable List rems) {
        try {
            String base = CollectionsKt.joinToString(CollectionsKt.listOf(
                StringsKt.trim((CharSequence) title).toString(), StringsKt.trim((CharSequence) desc).toString(), StringsKt.trim((CharSequence) loc).toString(),
                begin, end, allDay, rems == null ? "-" : CollectionsKt.joinToString(CollectionsKt.sorted(CollectionsKt.distinct(rems)), ",", "", "", -1, "...", null)), "\u0001", "", "", -1, "...", null);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest(base.getBytes(StandardCharsets.UTF_8));
            List<Byte> head = new ArrayList<>(10);
            for (int i = 0; i < d.length && head.size() < 10; i++) head.add(d[i]);
            return CollectionsKt.joinToString(head, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static String fingerprintEvent(@NotNull RemoteEvent e, boolean ignoreReminders) {
        return SyncKeys.fingerprint(e.title, e.description, e.location, e.begin, e.end, e.allDay, ignoreReminders ? null : e.reminders);
    }

    @NotNull
    public static String fingerprintRecord(@NotNull Appointment a, boolean ignoreReminders) {
        return SyncKeys.fingerprint(a.title, a.notes, a.location, a.startMillis, a.endMillis, a.allDay, ignoreReminders ? null : a.reminderOffsets());
    }

    /** Relança a exceção sem declará-la (ex.: NoSuchAlgorithmException). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
