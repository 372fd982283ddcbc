/*
 * greenDAO entry point for a three-table schema at version 9. Its static helpers create or drop
 * every table in a fixed order. The open helpers build tables on first open, and DevOpenHelper
 * rebuilds them on any version change. Constructing a DaoMaster registers each DAO class, which
 * fills the config map that every DaoSession it creates copies from.
 */
package com.syvonix.lib.applet.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 9): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every open helper; a stored database with a different version triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        FinAppletDao.createTable(db, ifNotExists);
        ReportEventDao.createTable(db, ifNotExists);
        DomainCrtDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FinAppletDao.dropTable(db, ifExists);
        ReportEventDao.dropTable(db, ifExists);
        DomainCrtDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false here, so this path expects an empty database and the SQL fails
            // if a table already exists.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in all three tables is lost; the tables are then rebuilt empty through
            // onCreate.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Because this opens through DevOpenHelper, a schema version mismatch wipes the stored
        // data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap. DaoSession looks up these exact
        // classes and calls clone on the result, so an unregistered DAO would fail there.
        registerDaoClass(FinAppletDao.class);
        registerDaoClass(ReportEventDao.class);
        registerDaoClass(DomainCrtDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses the Session identity scope, so entities are cached for the
        // life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
