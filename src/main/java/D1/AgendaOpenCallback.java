/* The open callback of JarvisDb: schema version 2, the CREATE TABLE statements of appointments,
 * categories and clients, and the check that an opened database has those tables. */
package D1;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * RoomOpenHelper calls these hooks on the open helper's database: createAllTables for a new file,
 * dropAllTables when it falls back to recreating, onValidateSchema to compare the tables on disk
 * with the ones declared here.
 */
public final class AgendaOpenCallback extends RoomOpenHelper.Delegate {
    // Version 1 had appointments and categories; ClientsDatabaseCallback (1 to 2) adds clients.
    public static final int VERSION = 2;

    /**
     * Each column here must appear, with the same type and nullability, in the appointments array
     * of onValidateSchema; changing one without the other makes validation fail on every open.
     */
    public static final String APPOINTMENTS = "CREATE TABLE IF NOT EXISTS `appointments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT NOT NULL, `location` TEXT NOT NULL, `startMillis` INTEGER NOT NULL, `endMillis` INTEGER NOT NULL, `allDay` INTEGER NOT NULL, `status` TEXT NOT NULL, `completedAt` INTEGER, `categoryId` INTEGER, `reminders` TEXT NOT NULL, `alarmAtStart` INTEGER NOT NULL, `seriesId` TEXT, `recurrence` TEXT, `detached` INTEGER NOT NULL, `remoteEventId` INTEGER, `remoteCalendarId` INTEGER, `remoteInstance` INTEGER, `remoteSig` TEXT, `dirty` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `localOnly` INTEGER NOT NULL, `alarmCursor` INTEGER NOT NULL, `snoozeUntil` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)";
    public static final String CATEGORIES = "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL)";
    static final String CLIENTS = "CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `notes` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)";
    /**
     * onValidateSchema expects exactly this index: unique, on uid alone, ascending, under this
     * name.
     */
    static final String CLIENTS_UID = "CREATE UNIQUE INDEX IF NOT EXISTS `index_clients_uid` ON `clients` (`uid`)";

    public final JarvisDb_Impl database;

    public AgendaOpenCallback(JarvisDb_Impl database) {
        super(VERSION);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The index statement must run after CLIENTS, as it needs the clients table to exist.
        db.execSQL(APPOINTMENTS);
        db.execSQL(CATEGORIES);
        db.execSQL(CLIENTS);
        db.execSQL(CLIENTS_UID);
        // The row stores the schema's identity hash, which Room reads back on later opens; INSERT
        // OR REPLACE keeps a single row under id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bfac5dfaa0d159d83851b066259a591')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping clients also removes index_clients_uid, since SQLite drops a table's indices
        // with it; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `appointments`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `clients`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The builder (AppointmentRepository) adds no RoomDatabase.Callback to tell of it.
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Flat pairs of column name and type, read two at a time by validate; a trailing "?" marks
        // a nullable column.
        String[] appointments = {"id", "INTEGER", "uid", "TEXT", "title", "TEXT", "notes", "TEXT", "location", "TEXT",
                "startMillis", "INTEGER", "endMillis", "INTEGER", "allDay", "INTEGER", "status", "TEXT", "completedAt", "INTEGER?",
                "categoryId", "INTEGER?", "reminders", "TEXT", "alarmAtStart", "INTEGER", "seriesId", "TEXT?", "recurrence", "TEXT?",
                "detached", "INTEGER", "remoteEventId", "INTEGER?", "remoteCalendarId", "INTEGER?", "remoteInstance", "INTEGER?",
                "remoteSig", "TEXT?", "dirty", "INTEGER", "deleted", "INTEGER", "localOnly", "INTEGER", "alarmCursor", "INTEGER",
                "snoozeUntil", "INTEGER", "createdAt", "INTEGER", "updatedAt", "INTEGER"};
        String[] categories = {"id", "INTEGER", "name", "TEXT", "color", "INTEGER"};
        String[] clients = {"id", "INTEGER", "uid", "TEXT", "name", "TEXT", "phone", "TEXT", "notes", "TEXT", "status", "TEXT",
                "statusChangedAt", "INTEGER", "createdAt", "INTEGER", "updatedAt", "INTEGER"};
        HashSet<TableInfo.Index> clientIndices = new HashSet<>();
        clientIndices.add(new TableInfo.Index("index_clients_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        // Each table is read only while the earlier ones matched, so the result describes the
        // first mismatching table; if categories differs, clients is never read.
        RoomOpenHelper.ValidationResult result = validate(db, "appointments", appointments, new HashSet<>());
        if (result.isValid) result = validate(db, "categories", categories, new HashSet<>());
        if (result.isValid) result = validate(db, "clients", clients, clientIndices);
        return result;
    }

    /** Compares a table with its expected columns (name, type; "?" marks a nullable one; id is the key). */
    static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[] columns, HashSet<TableInfo.Index> indices) {
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>();
        // For example, the pair "completedAt", "INTEGER?" gives type INTEGER with notNull false,
        // while "id", "INTEGER" gives notNull true and primary key position 1.
        for (int i = 0; i < columns.length; i += 2) {
            String type = columns[i + 1];
            boolean nullable = type.endsWith("?");
            expectedColumns.put(columns[i], new TableInfo.Column(columns[i], nullable ? type.substring(0, type.length() - 1) : type,
                    !nullable, columns[i].equals("id") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // The expected table has no foreign keys, so a foreign key on the stored table makes the
        // comparison fail.
        TableInfo expected = new TableInfo(table, expectedColumns, new HashSet<>(), indices);
        TableInfo existing = TableInfo.read(db, table);
        // TableInfo equality compares the table name, the columns and the foreign keys, so an
        // extra, missing or retyped column anywhere is a mismatch.
        if (!expected.equals(existing)) {
            // The message names the table and prints both descriptions, which shows a maintainer
            // which column or index differs.
            return new RoomOpenHelper.ValidationResult(false, table + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
