/*
 * Supplies the SQL and the parameter values for updating one row, with kind choosing the table: 0
 * for appointments and any other value for clients. d() returns an UPDATE OR ABORT that sets every
 * column and matches on id. g() fills the placeholders from the entity in the same column order,
 * ending with the id again for the WHERE clause. g() casts the dao field to AppointmentDao or
 * ClientDao according to kind, so the owner passed in must agree with kind.
 */
package app.backup;

import com.brimelix.assistant.data.JarvisDb_Impl;

public final class AppointmentUpdateAdapter extends s1.i_2 {

    /**
     * 0 selects appointments, and every other value selects clients, in both d() and g().
     */
    public final int kind;

    public final Object dao;

    public AppointmentUpdateAdapter(Object obj, JarvisDb_Impl jarvisDb_Impl, int kind) {
        super(jarvisDb_Impl);
        this.kind = kind;
        this.dao = obj;
    }

    @Override
    public final String d() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint violation abort this statement instead of replacing
                // or ignoring the row. There are 28 placeholders: 27 columns plus the id in WHERE.
                return "UPDATE OR ABORT `appointments` SET `id` = ?,`uid` = ?,`title` = ?,`notes` = ?,`location` = ?,`startMillis` = ?,`endMillis` = ?,`allDay` = ?,`status` = ?,`completedAt` = ?,`categoryId` = ?,`reminders` = ?,`alarmAtStart` = ?,`seriesId` = ?,`recurrence` = ?,`detached` = ?,`remoteEventId` = ?,`remoteCalendarId` = ?,`remoteInstance` = ?,`remoteSig` = ?,`dirty` = ?,`deleted` = ?,`localOnly` = ?,`alarmCursor` = ?,`snoozeUntil` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `clients` SET `id` = ?,`uid` = ?,`name` = ?,`phone` = ?,`notes` = ?,`status` = ?,`statusChangedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void g(x1.i_2 sqLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                Appointment appointment = (Appointment) obj;
                sqLiteStatement.o(appointment.id, 1);
                sqLiteStatement.k(appointment.uid, 2);
                sqLiteStatement.k(appointment.title, 3);
                sqLiteStatement.k(appointment.notes, 4);
                sqLiteStatement.k(appointment.location, 5);
                sqLiteStatement.o(appointment.startMillis, 6);
                sqLiteStatement.o(appointment.endMillis, 7);
                // Booleans are written as 1L or 0L. The same holds for alarmAtStart, detached,
                // dirty, deleted and localOnly.
                sqLiteStatement.o(appointment.allDay ? 1L : 0L, 8);
                AppointmentDao appointmentDao = (AppointmentDao) this.dao;
                Object converters = appointmentDao.converters;
                AppointmentStatus appointmentStatus = appointment.status;
                // The status goes through o2.i_2.f with the label s before its enum name() is
                // written as text. The column therefore holds the constant's name, and renaming a
                // constant changes what is stored.
                o2.i_2.f(appointmentStatus, "s");
                sqLiteStatement.k(appointmentStatus.name(), 9);
                Long completedAt = appointment.completedAt;
                // Nullable fields branch on null: j is called with just the position, while
                // present values go through o for numbers or k for text. The same shape repeats
                // for positions 11, 14, 15, 17, 18, 19 and 20.
                if (completedAt == null) {
                    sqLiteStatement.j(10);
                } else {
                    sqLiteStatement.o(completedAt.longValue(), 10);
                }
                Long categoryId = appointment.categoryId;
                if (categoryId == null) {
                    sqLiteStatement.j(11);
                } else {
                    sqLiteStatement.o(categoryId.longValue(), 11);
                }
                sqLiteStatement.k(appointment.reminders, 12);
                sqLiteStatement.o(appointment.alarmAtStart ? 1L : 0L, 13);
                String str = appointment.seriesId;
                if (str == null) {
                    sqLiteStatement.j(14);
                } else {
                    sqLiteStatement.k(str, 14);
                }
                String str2 = appointment.recurrence;
                if (str2 == null) {
                    sqLiteStatement.j(15);
                } else {
                    sqLiteStatement.k(str2, 15);
                }
                sqLiteStatement.o(appointment.detached ? 1L : 0L, 16);
                Long remoteEventId = appointment.remoteEventId;
                if (remoteEventId == null) {
                    sqLiteStatement.j(17);
                } else {
                    sqLiteStatement.o(remoteEventId.longValue(), 17);
                }
                Long remoteCalendarId = appointment.remoteCalendarId;
                if (remoteCalendarId == null) {
                    sqLiteStatement.j(18);
                } else {
                    sqLiteStatement.o(remoteCalendarId.longValue(), 18);
                }
                Long remoteInstance = appointment.remoteInstance;
                if (remoteInstance == null) {
                    sqLiteStatement.j(19);
                } else {
                    sqLiteStatement.o(remoteInstance.longValue(), 19);
                }
                String str3 = appointment.remoteSig;
                if (str3 == null) {
                    sqLiteStatement.j(20);
                } else {
                    sqLiteStatement.k(str3, 20);
                }
                sqLiteStatement.o(appointment.dirty ? 1L : 0L, 21);
                sqLiteStatement.o(appointment.deleted ? 1L : 0L, 22);
                sqLiteStatement.o(appointment.localOnly ? 1L : 0L, 23);
                // alarmCursor, snoozeUntil and both timestamps are plain longs with no null
                // branch.
                sqLiteStatement.o(appointment.alarmCursor, 24);
                sqLiteStatement.o(appointment.snoozeUntil, 25);
                sqLiteStatement.o(appointment.createdAt, 26);
                sqLiteStatement.o(appointment.updatedAt, 27);
                // WHERE reuses id, so this statement only rewrites the row whose id the
                // appointment already holds.
                sqLiteStatement.o(appointment.id, 28);
                return;
            default:
                // The client branch has 10 placeholders: 9 columns, then the id again at 10 for
                // WHERE. Status again goes in as its enum name, at position 6.
                Client client = (Client) obj;
                sqLiteStatement.o(client.id, 1);
                sqLiteStatement.k(client.uid, 2);
                sqLiteStatement.k(client.name, 3);
                sqLiteStatement.k(client.phone, 4);
                sqLiteStatement.k(client.notes, 5);
                ClientDao clientDao = (ClientDao) this.dao;
                Object clientConverters = clientDao.converter;
                ClientStatus clientStatus = client.status;
                o2.i_2.f(clientStatus, "s");
                sqLiteStatement.k(clientStatus.name(), 6);
                sqLiteStatement.o(client.statusChangedAt, 7);
                sqLiteStatement.o(client.createdAt, 8);
                sqLiteStatement.o(client.updatedAt, 9);
                sqLiteStatement.o(client.id, 10);
                return;
        }
    }
}
