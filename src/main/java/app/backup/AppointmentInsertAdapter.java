/*
 * Supplies the insert SQL and binds one entity's fields to it, switching on kind between the
 * appointments table (kind 0) and the clients table (any other kind). d() gives the statement text
 * and g() fills its placeholders by 1-based position in the same column order, so the two must
 * change together. owner is cast to AppointmentDao or ClientDao according to kind.
 */
package app.backup;

import com.brimelix.assistant.data.JarvisDb_Impl;

/** Insertion adapter for appointments (kind 0) or clients (any other kind). */
public final class AppointmentInsertAdapter extends s1.i_2 {
    public final int kind;
    /**
     * Must be an AppointmentDao when kind is 0 and a ClientDao otherwise, or the cast in g throws
     * ClassCastException.
     */
    public final Object owner;

    public AppointmentInsertAdapter(Object owner, JarvisDb_Impl arg, int kind) {
        super(arg);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String d() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so rows built with the default id do
                // not store a literal zero key. INSERT OR ABORT makes a constraint conflict fail
                // the statement. The 27 placeholders match the 27 Appointment fields other than
                // rowId.
                return "INSERT OR ABORT INTO `appointments` (`id`,`uid`,`title`,`notes`,`location`,`startMillis`,`endMillis`,`allDay`,`status`,`completedAt`,`categoryId`,`reminders`,`alarmAtStart`,`seriesId`,`recurrence`,`detached`,`remoteEventId`,`remoteCalendarId`,`remoteInstance`,`remoteSig`,`dirty`,`deleted`,`localOnly`,`alarmCursor`,`snoozeUntil`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `clients` (`id`,`uid`,`name`,`phone`,`notes`,`status`,`statusChangedAt`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void g(x1.i_2 stmt, Object arg) {
        switch (kind) {
            case 0: {
                Appointment entity = (Appointment) arg;
                stmt.o(entity.id, 1);
                stmt.k(entity.uid, 2);
                stmt.k(entity.title, 3);
                stmt.k(entity.notes, 4);
                stmt.k(entity.location, 5);
                stmt.o(entity.startMillis, 6);
                stmt.o(entity.endMillis, 7);
                // Booleans are written as 1 or 0.
                stmt.o((long) (entity.allDay ? 1 : 0), 8);
                Object converter = ((AppointmentDao) owner).converters;
                AppointmentStatus s = entity.status;
                o2.i_2.f(s, "s");
                // Status is stored by enum name, so renaming an AppointmentStatus constant changes
                // the text written; name() on a null status would throw.
                stmt.k(s.name(), 9);
                // Boxed fields that may be null go to j when null, while uid, title, notes,
                // location and reminders go to k with no null check.
                if (entity.completedAt == null) {
                    stmt.j(10);
                } else {
                    stmt.o(entity.completedAt, 10);
                }
                if (entity.categoryId == null) {
                    stmt.j(11);
                } else {
                    stmt.o(entity.categoryId, 11);
                }
                stmt.k(entity.reminders, 12);
                stmt.o((long) (entity.alarmAtStart ? 1 : 0), 13);
                if (entity.seriesId == null) {
                    stmt.j(14);
                } else {
                    stmt.k(entity.seriesId, 14);
                }
                if (entity.recurrence == null) {
                    stmt.j(15);
                } else {
                    stmt.k(entity.recurrence, 15);
                }
                stmt.o((long) (entity.detached ? 1 : 0), 16);
                if (entity.remoteEventId == null) {
                    stmt.j(17);
                } else {
                    stmt.o(entity.remoteEventId, 17);
                }
                if (entity.remoteCalendarId == null) {
                    stmt.j(18);
                } else {
                    stmt.o(entity.remoteCalendarId, 18);
                }
                if (entity.remoteInstance == null) {
                    stmt.j(19);
                } else {
                    stmt.o(entity.remoteInstance, 19);
                }
                if (entity.remoteSig == null) {
                    stmt.j(20);
                } else {
                    stmt.k(entity.remoteSig, 20);
                }
                stmt.o((long) (entity.dirty ? 1 : 0), 21);
                stmt.o((long) (entity.deleted ? 1 : 0), 22);
                stmt.o((long) (entity.localOnly ? 1 : 0), 23);
                stmt.o(entity.alarmCursor, 24);
                stmt.o(entity.snoozeUntil, 25);
                stmt.o(entity.createdAt, 26);
                stmt.o(entity.updatedAt, 27);
                break;
            }
            default: {
                Client entity = (Client) arg;
                stmt.o(entity.id, 1);
                stmt.k(entity.uid, 2);
                stmt.k(entity.name, 3);
                stmt.k(entity.phone, 4);
                stmt.k(entity.notes, 5);
                Object converter = ((ClientDao) owner).converter;
                ClientStatus s = entity.status;
                o2.i_2.f(s, "s");
                // Client status is also stored by enum name.
                stmt.k(s.name(), 6);
                stmt.o(entity.statusChangedAt, 7);
                stmt.o(entity.createdAt, 8);
                stmt.o(entity.updatedAt, 9);
                break;
            }
        }
    }
}
