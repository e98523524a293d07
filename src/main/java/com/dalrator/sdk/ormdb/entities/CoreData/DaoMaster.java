/*
 * Binds ten DAO classes (items, settings, messages, favorites, customers, orders, history,
 * ratings, push history and following) to one SQLite schema at version 317. Static helpers create
 * or drop every table in the same order. An abstract SQLiteOpenHelper creates the tables on first
 * open, and a development subclass handles upgrades by dropping and recreating all tables, which
 * discards stored rows. Each DaoMaster instance registers the same ten DAO classes, and every
 * session it opens shares that configuration map.
 */
package com.dalrator.sdk.ormdb.entities.CoreData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 317): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to the DAO master; raising it makes existing databases
     * go through onUpgrade.
     */
    public static final int dbschema_version = 317;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Adding a table means adding its DAO here, in dropAllTables and in the constructor, or
        // sessions and schema drift apart.
        ItemDao.createTable(db, ifNotExists);
        VarSettingDao.createTable(db, ifNotExists);
        UserMessageDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        OrderDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        RatingsDao.createTable(db, ifNotExists);
        PushHistoryDao.createTable(db, ifNotExists);
        FollowingDao.createTable(db, ifNotExists);

        Log.d("DaoMaster", "table ok");
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a table that is missing is skipped instead of failing the whole
        // drop.
        ItemDao.dropTable(db, ifExists);
        VarSettingDao.dropTable(db, ifExists);
        UserMessageDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        OrderDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        RatingsDao.dropTable(db, ifExists);
        PushHistoryDao.dropTable(db, ifExists);
        FollowingDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract so each subclass decides how onUpgrade treats existing data.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The schema version given here is how SQLiteOpenHelper chooses between onCreate for a
            // new file and onUpgrade for an older one.
            super(context, name, factory, dbschema_version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + dbschema_version);
            // False is used because onCreate only runs on an empty database, so no table can
            // already exist.
            createAllTables(db, false);
        }
    }

    /**
     * Simple development OpenHelper that drops and recreates the database schema when entity schema changes
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come first because onCreate creates tables without the if-not-exists
            // guard; for example, opening a version 316 database with version 317 empties every
            // table.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, dbschema_version);
        // Registration builds daoConfigMap, which each new session relies on to reach its DAOs.
        registerDaoClass(ItemDao.class);
        registerDaoClass(VarSettingDao.class);
        registerDaoClass(UserMessageDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(OrderDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(RatingsDao.class);
        registerDaoClass(PushHistoryDao.class);
        registerDaoClass(FollowingDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to a session-scoped identity cache, so within one session an entity loaded
        // twice by key comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
