/*
 * Reads user settings from one SharedPreferences file opened through the application context, and
 * keeps no reference to the Context passed in. Each getter reads its key on every call and falls
 * back to a fixed default when the key is absent; nothing here writes preferences.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Preferencias sencillas guardadas en SharedPreferences
 * (recordatorios por defecto, posponer, vibración y calendarios a importar).
 */
public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context ctx) {
        o2.i_2.f(ctx, "ctx");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("jarvis_prefs", 0);
        o2.i_2.e(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    /** Recordatorios por defecto, guardados como números separados por comas. */
    public final ArrayList<Integer> getDefaultReminders() {
        String value = this.prefs.getString("default_reminders", "10");
        o2.i_2.c(value);
        Iterable parts = w2.o_2.Q(value, new char[]{','});
        ArrayList<Integer> reminders = new ArrayList<>();
        for (Iterator iterator = parts.iterator(); iterator.hasNext(); ) {
            Object part = iterator.next();
            Integer minutes = w2.v_2.x(w2.o_2.Y((String) part).toString());
            // Parts whose conversion to Integer gives null are dropped, so a malformed entry
            // shortens the list instead of throwing.
            if (minutes != null) {
                reminders.add(minutes);
            }
        }
        return reminders;
    }

    public final int getSnoozeMinutes() {
        return this.prefs.getInt("snooze_min", 10);
    }

    public final boolean isVibrate() {
        return this.prefs.getBoolean("vibrate", true);
    }

    public final Set<Long> getImportCalendars() {
        b2.w_2 defaults = b2.w_2.d;
        Set<String> stringSet = this.prefs.getStringSet("import_cals", defaults);
        o2.i_2.c(stringSet);
        Iterable<String> iterable = (Iterable) stringSet;
        ArrayList<Long> calendars = new ArrayList<>();
        for (Iterator<String> iterator = iterable.iterator(); iterator.hasNext(); ) {
            String id = iterator.next();
            o2.i_2.c(id);
            // Ids that w2.v_2.y cannot turn into a Long come back null and are skipped; the rest
            // go through b2.l_2.Z0 before returning.
            Long calendarId = w2.v_2.y(id);
            if (calendarId != null) {
                calendars.add(calendarId);
            }
        }
        return b2.l_2.Z0(calendars);
    }
}
