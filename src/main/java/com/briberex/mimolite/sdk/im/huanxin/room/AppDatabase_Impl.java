/*
 * Backs the app's Room database with three tables: users, groups, and per-conversation user custom
 * info. createOpenHelper wraps a RoomOpenHelper delegate in the helper built by the configured
 * factory. On first creation the delegate creates the tables and Room's master table holding the
 * identity hash. On open it stores the connection and starts the invalidation tracker, and on a
 * destructive migration it drops the tables. Each DAO accessor builds its DAO lazily, once per
 * database instance, and clearAllTables empties every table in one transaction.
 */
package com.briberex.mimolite.sdk.im.huanxin.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.GroupInfoDao;
import unnamed.GroupInfoDaoImpl;
import unnamed.UserCustomInfoDao;
import unnamed.UserCustomInfoDaoImpl;
import unnamed.UserDao;
import unnamed.UserDaoImpl;

/**
 * What room-compiler would generate for {@link AppDatabase} (version 4), written by hand: the build has
 * no annotation processing. Room.databaseBuilder finds this class by its name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into the master table on create and passed as both the current and legacy hash, so
     * Room can compare it with the stored value on open to check that the schema matches.
     */
    private static final String IDENTITY_HASH = "5d2f0c6a3e9b4e1f8a7c2b1d0e3f4a5b";

    /**
     * Cached DAOs. They are volatile so a thread that reads a non-null value also sees a fully
     * built DAO, which the double-checked locking in the accessors relies on.
     */
    private volatile UserDao _userDao;
    private volatile UserCustomInfoDao _userCustomInfoDao;
    private volatile GroupInfoDao _groupInfoDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 4. RoomOpenHelper compares it with the version stored in the file to
        // choose between creating, migrating or just opening.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GroupInfo` (`gid` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`gid`))");
                // The primary key is the pair (cid, uid), so one user can hold a separate row in
                // each conversation. The unique index covers the same two columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserCustomInfoInMessage` (`cid` TEXT NOT NULL, `uid` TEXT NOT NULL, `colorId` TEXT, `customName` TEXT, `roleName` TEXT, `pointLevel` TEXT, PRIMARY KEY(`cid`, `uid`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserCustomInfoInMessage_cid_uid` ON `UserCustomInfoInMessage` (`cid`, `uid`)");
                // The master table and its hash row are written during creation so that later
                // opens have a stored identity to check against.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `GroupInfo`");
                db.execSQL("DROP TABLE IF EXISTS `UserCustomInfoInMessage`");
                // Reads mCallbacks once into a local, so the null check and the loop see the same
                // list.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) callback.onDestructiveMigration(db);
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) callback.onCreate(db);
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the connection for the base class, then starts the invalidation tracker
                // on it before any callback's onOpen runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) callback.onOpen(db);
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper is built on the file name from the Room configuration, with openCallback as
        // its callback, so the delegate above receives the create, open and migrate events.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks the three tables by name, with no views or shadow tables. The names must match
        // the tables created above, or writes to a table will not notify its observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "User", "GroupInfo", "UserCustomInfoInMessage");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the database builder allowed main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // every table back.
            beginTransaction();
            db.execSQL("DELETE FROM `User`");
            db.execSQL("DELETE FROM `GroupInfo`");
            db.execSQL("DELETE FROM `UserCustomInfoInMessage`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // None of the DAOs needs a type converter, so each one maps to an empty list.
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(UserDao.class, Collections.<Class<?>>emptyList());
        map.put(UserCustomInfoDao.class, Collections.<Class<?>>emptyList());
        map.put(GroupInfoDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The database has no auto-migrations: this method and getAutoMigrations both return empty
        // collections.
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public UserDao userDao() {
        // The first check skips the lock once the DAO exists. The second check, inside the lock,
        // stops two racing threads from each building a DAO. The same pattern repeats in the other
        // two accessors.
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) _userDao = new UserDaoImpl(this);
            }
        }
        return _userDao;
    }

    @Override
    public UserCustomInfoDao userCustomInfoDao() {
        if (_userCustomInfoDao == null) {
            synchronized (this) {
                if (_userCustomInfoDao == null) _userCustomInfoDao = new UserCustomInfoDaoImpl(this);
            }
        }
        return _userCustomInfoDao;
    }

    @Override
    public GroupInfoDao groupDao() {
        if (_groupInfoDao == null) {
            synchronized (this) {
                if (_groupInfoDao == null) _groupInfoDao = new GroupInfoDaoImpl(this);
            }
        }
        return _groupInfoDao;
    }
}
