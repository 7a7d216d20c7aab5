/*
 * Declares the app's database with one DAO getter for each of appointments, clients and
 * categories, a volatile INSTANCE slot visible across threads, and the array of schema migration
 * steps.
 */
package com.brimelix.assistant.data;

import app.backup.AppointmentDao;
import app.backup.CategoryDao;
import app.backup.ClientDao;
import app.backup.ClientsDatabaseCallback;
import app.backup.DbCompanion;

import s1.DatabaseBase;

import t1.DbMigration;

public abstract class JarvisDb extends DatabaseBase {
    public static volatile JarvisDb INSTANCE;
    public static final DbCompanion Companion = new DbCompanion();
    // Schema migration from version 1 to 2
    public static final DbMigration[] MIGRATIONS = {new ClientsDatabaseCallback(1, 2)};

    public abstract AppointmentDao getAppointmentDao();

    public abstract ClientDao getClientDao();

    public abstract CategoryDao getCategoryDao();
}
