/*
 * Callback built with a start and an end version; its a method runs two SQL statements on db,
 * creating the clients table first and then an index over it.
 */
package app.backup;

/** Crea la tabla `clients` y su índice único. Idempotente vía IF NOT EXISTS. */
public final class ClientsDatabaseCallback extends t1.a_2 {
    @Override
    public final void a(x1.b_2 db) {
        db.f("CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `notes` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        // The UNIQUE index makes any insert of a second row with an existing uid fail.
        db.f("CREATE UNIQUE INDEX IF NOT EXISTS `index_clients_uid` ON `clients` (`uid`)");
    }

    public ClientsDatabaseCallback(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
