/*
 * Reads and writes the Android Calendar Provider through the context's ContentResolver.
 * queryCalendars lists calendars as RemoteCalendar values, and insertEvent and updateEvent turn a
 * NewRemote into column values with buildEventValues and then rewrite reminder rows with
 * replaceReminders. clearReminders reuses replaceReminders and then switches the event's hasAlarm
 * column off. The only state is the context chosen by the constructor mode, while a(K_2) schedules
 * a u_2 task on a private one-thread executor.
 */
package app.calendar.model;

import C1.u_2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import e1.K_2;
import e1.S_2;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CalendarProvider implements i1.h_2 {
    public final Context context;

    /**
     * Modo 1 atende ao carregamento do EmojiCompat (usa o contexto da aplicação);
     * os demais modos dão acesso ao Calendar Provider.
     */
    public CalendarProvider(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public void a(K_2 callback) {
        // With zero core threads, one maximum thread and an unbounded queue, tasks run one at a
        // time on a single worker that ends after 15 idle seconds. The executor itself is handed
        // to the task along with this provider and the callback.
        i1.a_2 threadFactory = new i1.a_2("EmojiCompatInitializer");
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
                threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new u_2(this, callback, executor, 5));
    }

    /**
     * Lista todos os calendários do dispositivo.
     */
    public ArrayList<RemoteCalendar> queryCalendars() {
        ArrayList<RemoteCalendar> calendars = new ArrayList<>();
        // Column order matters because the getters below read by index: index 5 is the access
        // level and index 7 is the primary flag.
        String[] projection = {"_id", "account_name", "account_type", "calendar_displayName", "calendar_color",
                "calendar_access_level", "visible", "isPrimary"};
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null,
                null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    boolean primary = false;
                    long id = cursor.getLong(0);
                    String accountName = cursor.getString(1);
                    // A missing account name or type becomes an empty string and a missing display
                    // name becomes "?", so this method never passes null text to RemoteCalendar. A
                    // null cursor yields an empty list.
                    String account = accountName == null ? "" : accountName;
                    String accountTypeValue = cursor.getString(2);
                    String accountType = accountTypeValue == null ? "" : accountTypeValue;
                    String name = cursor.getString(3);
                    if (name == null) {
                        name = "?";
                    }
                    int color = cursor.getInt(4);
                    // nível de acesso 500 (contribuidor) ou maior permite escrita
                    boolean writable = cursor.getInt(5) >= 500;
                    boolean visible = cursor.getInt(6) == 1;
                    if (cursor.getInt(7) == 1) {
                        primary = true;
                    }
                    calendars.add(new RemoteCalendar(id, name, account, accountType, color, writable, visible,
                            primary));
                }
            } catch (Throwable e) {
                // On failure, S_2.h receives the cursor together with the throwable and the
                // throwable is rethrown. On normal completion, S_2.h receives null instead.
                try {
                    throw e;
                } finally {
                    S_2.h(cursor, e);
                }
            }
            S_2.h(cursor, null);
        }
        return calendars;
    }

    /**
     * Cria um evento novo no calendário. Retorna o id do evento inserido.
     */
    public long insertEvent(long calendarId, NewRemote event) {
        // calendar_id and the customApp columns are written only on this path, because it passes a
        // calendar id and true for isNew.
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI,
                buildEventValues(Long.valueOf(calendarId), event, true));
        if (uri == null) {
            throw new IllegalStateException("Calendar Provider recusou o insert");
        }
        // Reminder rows are written only after the event row exists, since they refer to its
        // parsed id. A null reminders list skips them entirely.
        long eventId = ContentUris.parseId(uri);
        List reminders = event.reminders;
        if (reminders != null) {
            replaceReminders(eventId, reminders);
        }
        return eventId;
    }

    /**
     * Remove todos os lembretes (e desliga o `hasAlarm`) de um evento remoto.
     */
    public void clearReminders(long eventId) {
        // replaceReminders deletes every existing reminder row for the event before inserting one
        // row per element of b2.u_2.d. hasAlarm is then set to 0 by a separate update.
        replaceReminders(eventId, b2.u_2.d);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        ContentValues values = new ContentValues();
        values.put("hasAlarm", Integer.valueOf(0));
        contentResolver.update(uri, values, null, null);
    }

    /**
     * Atualiza um evento existente. Não grava calendar_id, então o calendário não muda.
     * Retorna true se a linha existe, não está apagada e foi alterada.
     */
    public boolean updateEvent(long eventId, NewRemote event) {
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        Context context = this.context;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_id", "deleted"}, null, null, null);
        boolean exists;
        if (cursor != null) {
            try {
                // The row counts as present only if the query returns a row whose deleted column
                // is 0. A missing or deleted row returns false without writing anything.
                exists = cursor.moveToFirst() && cursor.getInt(1) == 0;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    S_2.h(cursor, e);
                }
            }
            S_2.h(cursor, null);
        } else {
            exists = false;
        }
        if (!exists) {
            return false;
        }
        int updated = context.getContentResolver().update(uri, buildEventValues(null, event, false), null, null);
        List reminders = event.reminders;
        // Reminders are replaced whenever the list is non-null, even if the update changed no row,
        // so the return value reflects only the event row.
        if (reminders != null) {
            replaceReminders(eventId, reminders);
        }
        return updated > 0;
    }

    /**
     * Monta os valores do evento para insert/update.
     *  - datas só são gravadas quando touchTime está ligado;
     *  - all-day: início à meia-noite UTC do dia local, fim exclusivo no dia seguinte
     *    e eventTimezone "UTC";
     *  - com horário: epoch-ms + timezone do aparelho;
     *  - com rrule: grava duration no lugar de dtend.
     */
    public ContentValues buildEventValues(Long calendarId, NewRemote event, boolean isNew) {
        ContentValues values = new ContentValues();
        if (calendarId != null) {
            values.put("calendar_id", calendarId);
        }
        values.put("title", event.title);
        values.put("description", event.description);
        values.put("eventLocation", event.location);
        // With touchTime off, allDay, eventTimezone, rrule and duration are skipped as well as the
        // dates, so an update keeps the stored schedule.
        if (event.touchTime) {
            boolean allDay = event.allDay;
            String rrule = event.rrule;
            long end = event.end;
            long begin = event.begin;
            if (allDay) {
                values.put("allDay", Integer.valueOf(1));
                values.put("eventTimezone", "UTC");
                Instant beginInstant = Instant.ofEpochMilli(begin);
                ZoneId beginZone = ZoneId.systemDefault();
                LocalDate beginDate = beginInstant.atZone(beginZone).toLocalDate();
                ZoneOffset utc = ZoneOffset.UTC;
                // Only the local calendar day of begin survives: a begin in the evening of local
                // day D is stored as midnight UTC of D, whatever the time of day.
                values.put("dtstart", Long.valueOf(beginDate.atStartOfDay(utc).toInstant().toEpochMilli()));
                Instant endInstant = Instant.ofEpochMilli(end);
                ZoneId endZone = ZoneId.systemDefault();
                // The end's local day is likewise taken at midnight UTC, and one day of
                // milliseconds (86400000) is added. An event that begins and ends on the same
                // local day therefore spans exactly 86400000 ms.
                long dtend = endInstant.atZone(endZone).toLocalDate().atStartOfDay(utc).toInstant().toEpochMilli()
                        + 86400000L;
                if (rrule != null) {
                    values.put("rrule", rrule);
                    values.put("duration", "P1D");
                    values.putNull("dtend");
                } else {
                    values.put("dtend", Long.valueOf(dtend));
                }
            } else {
                values.put("allDay", Integer.valueOf(0));
                values.put("eventTimezone", TimeZone.getDefault().getID());
                values.put("dtstart", Long.valueOf(begin));
                if (rrule != null) {
                    // The minute count is end minus begin in whole minutes, passed through
                    // e1.r_2.k with 1 before formatting.
                    long minutes = e1.r_2.k((end - begin) / 60000L, 1L);
                    values.put("rrule", rrule);
                    long minutesPerHour = 60;
                    // A minute count of 90 becomes "PT1H30M". Hours are not capped, so 1500
                    // minutes give "PT25H0M".
                    values.put("duration", "PT" + minutes / minutesPerHour + "H" + minutes % minutesPerHour + "M");
                    values.putNull("dtend");
                } else {
                    values.put("dtend", Long.valueOf(end));
                }
            }
        }
        // customAppPackage and customAppUri are set only for inserts with a non-null appUri, and
        // the package is this context's own package name.
        if (isNew) {
            String appUri = event.appUri;
            if (appUri != null) {
                values.put("customAppPackage", context.getPackageName());
                values.put("customAppUri", appUri);
            }
        }
        List reminders = event.reminders;
        if (reminders != null) {
            // A null list leaves hasAlarm unchanged, an empty list stores 0, and any other list
            // stores 1.
            values.put("hasAlarm", Integer.valueOf(!reminders.isEmpty() ? 1 : 0));
        }
        return values;
    }

    /**
     * Substitui os lembretes do evento pelos minutos informados.
     * Sempre remove os anteriores primeiro (idempotente — re-rodar não duplica).
     */
    public void replaceReminders(long eventId, List minutes) {
        Context context = this.context;
        context.getContentResolver()
                .delete(CalendarContract.Reminders.CONTENT_URI, "event_id=?", new String[]{String.valueOf(eventId)});
        Iterator iterator = b2.l_2.z0(minutes).iterator();
        while (iterator.hasNext()) {
            // Each element must be a Number, and its int value is stored as the minutes column.
            // Method 1 is the provider's alert method.
            int value = ((Number) iterator.next()).intValue();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = CalendarContract.Reminders.CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put("event_id", Long.valueOf(eventId));
            values.put("minutes", Integer.valueOf(value));
            values.put("method", Integer.valueOf(1));
            contentResolver.insert(uri, values);
        }
    }
}
