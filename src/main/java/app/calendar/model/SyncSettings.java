/*
 * Immutable parameters for one sync round: the calendar ids to import from, an optional calendar
 * id to write to, whether new items are pushed, whether remote reminders are stripped, the time
 * window and the instant treated as now. Every field is final and set once in the constructor.
 * equals, hashCode and toString cover all eight fields, including the grace period, which the
 * constructor does not take.
 */
package app.calendar.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

/**
 * Configuração da rodada (calendários, janela e instante atual).
 * [tombstoneGraceMs] é fixo em 15 s.
 */
public final class SyncSettings {

    public final Set<Long> importCalendarIds;
    public final Long writeCalendarId;
    public final boolean pushNew;
    public final boolean stripRemoteReminders;
    public final long windowFrom;
    public final long windowTo;
    public final long now;
    public final long tombstoneGraceMs;

    public SyncSettings(@NotNull Set<Long> importCalendarIds, @Nullable Long writeCalendarId, boolean pushNew, boolean stripRemoteReminders, long windowFrom, long windowTo, long now) {
        // The set is stored by reference as given; equality later depends on its contents at
        // comparison time.
        this.importCalendarIds = importCalendarIds;
        this.writeCalendarId = writeCalendarId;
        this.pushNew = pushNew;
        this.stripRemoteReminders = stripRemoteReminders;
        this.windowFrom = windowFrom;
        this.windowTo = windowTo;
        this.now = now;
        // This is not a constructor argument, so every instance holds the same value, and its
        // checks in equals and hashCode can never tell two instances apart.
        this.tombstoneGraceMs = 15000L;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncSettings)) return false;
        SyncSettings o = (SyncSettings) other;
        // Set equality ignores order, so {1, 2} and {2, 1} match.
        if (!Intrinsics.areEqual(this.importCalendarIds, o.importCalendarIds)) return false;
        if (!Intrinsics.areEqual(this.writeCalendarId, o.writeCalendarId)) return false;
        if (this.pushNew != o.pushNew) return false;
        if (this.stripRemoteReminders != o.stripRemoteReminders) return false;
        if (this.windowFrom != o.windowFrom) return false;
        if (this.windowTo != o.windowTo) return false;
        if (this.now != o.now) return false;
        return this.tombstoneGraceMs == o.tombstoneGraceMs;
    }
    @Override
    public final int hashCode() {
        int h = importCalendarIds.hashCode();
        // A null write calendar hashes as 0, matching how equals treats two nulls as equal.
        h = h * 31 + (writeCalendarId == null ? 0 : writeCalendarId.hashCode());
        h = 31 * h + Boolean.hashCode(pushNew);
        h = 31 * h + Boolean.hashCode(stripRemoteReminders);
        h = 31 * h + Long.hashCode(windowFrom);
        h = 31 * h + Long.hashCode(windowTo);
        h = 31 * h + Long.hashCode(now);
        return 31 * h + Long.hashCode(tombstoneGraceMs);
    }
    @Override
    public final String toString() {
        return "SyncSettings(importCalendarIds=" + importCalendarIds + ", writeCalendarId=" + writeCalendarId + ", pushNew=" + pushNew + ", stripRemoteReminders=" + stripRemoteReminders + ", windowFrom=" + windowFrom + ", windowTo=" + windowTo + ", now=" + now + ", tombstoneGraceMs=" + tombstoneGraceMs + ")";
    }
}
