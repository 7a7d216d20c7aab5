/*
 * Immutable result of reading one dictated phrase into appointment fields: title, start, an
 * optional duration in minutes, reminders, location and rrule, two assumption flags and the raw
 * text. equals compares all nine fields, hashCode folds them in the same order with multiplier 31,
 * and toString lists them in that order.
 */
package app.calendar.time;

import java.time.LocalDateTime;
import java.util.List;

import hashing.HashCombiner;

public final class ParsedVoice {
    public final boolean dateAssumed;
    /**
     * Optional. hashCode maps null to 0 here, as it also does for location and rrule.
     */
    public final Integer durationMin;
    public final String location;
    public final List reminders;
    public final String rrule;
    public final String raw;
    public final boolean timeAssumed;
    public final LocalDateTime start;
    public final String title;

    public ParsedVoice(String title, LocalDateTime start, Integer durationMin, List reminders, String location, String rrule, boolean timeAssumed, boolean dateAssumed, String raw) {
        // title, start and raw are each passed with their parameter name to o2.i_2.f before being
        // stored; the other six values are stored as given.
        o2.i_2.f(title, "title");
        o2.i_2.f(start, "start");
        o2.i_2.f(raw, "raw");
        this.title = title;
        this.start = start;
        this.durationMin = durationMin;
        this.reminders = reminders;
        this.location = location;
        this.rrule = rrule;
        this.timeAssumed = timeAssumed;
        this.dateAssumed = dateAssumed;
        this.raw = raw;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedVoice)) {
            return false;
        }
        ParsedVoice parsedVoice = (ParsedVoice) obj;
        if (!o2.i_2.a(this.title, parsedVoice.title) || !o2.i_2.a(this.start, parsedVoice.start) || !o2.i_2.a(this.durationMin, parsedVoice.durationMin) || !o2.i_2.a(this.reminders, parsedVoice.reminders) || !o2.i_2.a(this.location, parsedVoice.location) || !o2.i_2.a(this.rrule, parsedVoice.rrule) || this.timeAssumed != parsedVoice.timeAssumed || this.dateAssumed != parsedVoice.dateAssumed || !o2.i_2.a(this.raw, parsedVoice.raw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int durationHash;
        // Folding follows constructor order: title, start, duration, reminders, location, rrule,
        // then the two flags and raw. Reordering these steps changes the hash values produced.
        int hashCode = (this.start.hashCode() + (this.title.hashCode() * 31)) * 31;
        Integer num = this.durationMin;
        if (num == null) {
            durationHash = 0;
        } else {
            durationHash = num.hashCode();
        }
        int hashCode2 = (this.reminders.hashCode() + ((hashCode + durationHash) * 31)) * 31;
        String loc = this.location;
        int rruleHash = 0;
        int hashCode3 = (hashCode2 + (loc == null ? 0 : loc.hashCode())) * 31;
        String rule = this.rrule;
        if (rule != null) {
            rruleHash = rule.hashCode();
        }
        // The two booleans go through HashCombiner.combine with multiplier 31, dateAssumed last,
        // and raw's hash is added outside that combined value.
        return this.raw.hashCode() + HashCombiner.combine(HashCombiner.combine((hashCode3 + rruleHash) * 31, 31, this.timeAssumed), 31, this.dateAssumed);
    }

    @Override
    public final String toString() {
        // raw and the closing parenthesis are handed to HashCombiner.finishString rather than
        // appended, so the final text depends on that helper.
        return HashCombiner.finishString(new StringBuilder("ParsedVoice(title=").append(this.title).append(", start=").append(this.start).append(", durationMin=").append(this.durationMin).append(", reminders=").append(this.reminders).append(", location=").append(this.location).append(", rrule=").append(this.rrule).append(", timeAssumed=").append(this.timeAssumed).append(", dateAssumed=").append(this.dateAssumed).append(", raw="), this.raw, ")");
    }
}
