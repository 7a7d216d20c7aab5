/*
 * Concrete database implementation. It registers the appointments, categories and clients tables
 * with the invalidation tracker and builds the open helper from the supplied configuration. It can
 * empty all three tables on request and hands out one lazily created DAO of each kind per
 * instance. onOpened stores the opened handle before starting the tracker with it.
 */
package com.brimelix.assistant.data;

import D1.AgendaOpenCallback;

import O2.OpenHelperDelegate;

import app.backup.AppointmentDao;
import app.backup.CategoryDao;
import app.backup.ClientDao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s1.OpenConfig;
import s1.TrackerInfo;

import w1.OpenHelper;
import w1.OpenHelperSettings;

public final class JarvisDb_Impl extends JarvisDb {
    public volatile AppointmentDao _appointmentDao;
    public volatile ClientDao _clientDao;
    public volatile CategoryDao _categoryDao;

    @Override
    public final TrackerInfo createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty; the three table names
        // passed after them are the ones the tracker watches.
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new TrackerInfo(this, shadowTables, viewTables, "appointments", "categories", "clients");
    }

    @Override
    public final OpenHelper createOpenHelper(OpenConfig config) {
        // Identity hashes let the open helper detect a schema mismatch
        OpenHelperDelegate delegate = new OpenHelperDelegate(config, new AgendaOpenCallback(this), "2bfac5dfaa0d159d83851b066259a591", "5275c64b10ab2ae7e1de547dca34a1aa");
        Context context = config.context;
        OpenHelperSettings settings = new OpenHelperSettings(context, config.name, delegate, false, false);
        return config.openHelperFactory.create(settings);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations; a new empty list is returned on each call.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Registers each DAO class with an empty converter list.
        HashMap converters = new HashMap<>();
        converters.put(AppointmentDao.class, Collections.emptyList());
        converters.put(ClientDao.class, Collections.emptyList());
        converters.put(CategoryDao.class, Collections.emptyList());
        return converters;
    }

    /** Called by the open callback: keeps the opened database and starts the invalidation tracker. */
    public final void onOpened(androidx.sqlite.db.SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // The three deletes sit between c() and j(). j() is in a finally block, so it runs even
        // when a delete throws, while p() is reached only after all three deletes succeed.
        x1.b_2 db = g().m();
        c();
        try {
            db.f("DELETE FROM `appointments`");
            db.f("DELETE FROM `categories`");
            db.f("DELETE FROM `clients`");
            p();
        } finally {
            j();
        }
    }

    @Override
    public final AppointmentDao getAppointmentDao() {
        // Double-checked lazy creation. The unlocked volatile read returns an existing DAO without
        // locking, and the second check inside synchronized(this) makes sure at most one
        // AppointmentDao is built even when threads race here.
        if (this._appointmentDao != null) {
            return this._appointmentDao;
        }
        AppointmentDao dao;
        synchronized (this) {
            if (this._appointmentDao == null) {
                this._appointmentDao = new AppointmentDao(this);
            }
            dao = this._appointmentDao;
        }
        return dao;
    }

    @Override
    public final ClientDao getClientDao() {
        // Same double-checked pattern as getAppointmentDao, applied to ClientDao.
        if (this._clientDao != null) {
            return this._clientDao;
        }
        ClientDao dao;
        synchronized (this) {
            if (this._clientDao == null) {
                this._clientDao = new ClientDao(this);
            }
            dao = this._clientDao;
        }
        return dao;
    }

    @Override
    public final CategoryDao getCategoryDao() {
        // Same pattern again for CategoryDao. All three getters lock on this, so they only contend
        // with each other while a DAO is first being created.
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        CategoryDao dao;
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDao(this);
            }
            dao = this._categoryDao;
        }
        return dao;
    }
}
