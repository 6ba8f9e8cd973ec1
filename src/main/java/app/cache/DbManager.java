/*
 * Lazily builds and holds one greenDAO session for the app database. getInstance creates the
 * singleton on first call, and getDaoSession calls init whenever no session exists yet. init opens
 * the database through UpgradeOpenHelper with the app context. On any schema version change the
 * helper drops all tables, clears the HTTP preference cache and recreates the schema. initFromDb
 * rebuilds the session from an existing helper, and close releases the helper.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.branebex.kuoquan.base.application.App;

import app.dao.DaoMasterImpl;
import app.dao.DaoSession;
import app.util.Logger;
import org.greenrobot.greendao.database.Database;

public class DbManager {
    public static DbManager instance;

    /**
     * Not synchronized: two threads calling at the same moment on first use can each create an
     * instance, and the later assignment wins.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public UpgradeOpenHelper openHelper;
    public DaoSession daoSession;

    public class UpgradeOpenHelper extends DaoMasterImpl.BaseOpenHelper {

        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        // Drops every table and the cached HTTP data, then recreates the schema.
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Logger.info("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMasterImpl.dropAllTables(db, true);
            HttpCache.clear2();
            onCreate(db);
        }
    }

    public static final String DB_NAME = "paojiao.db";
    public static final String DB_PASSWORD = "YOUR_DB_PASSWORD";

    public void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }

    /**
     * Can return null when init failed, because init swallows the exception and leaves daoSession
     * unset; the next call then runs init again.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            init();
        }
        return daoSession;
    }

    public void init() {
        openHelper = new UpgradeOpenHelper(App.appContext, DB_NAME, null);
        // Any exception from opening the database or creating the session is dropped here, so
        // callers see only a null session.
        try {
            daoSession = new DaoMasterImpl(openHelper.getWritableDb()).newSession();
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing when init has never run; unlike init, an exception from opening the database
     * reaches the caller.
     */
    public void initFromDb() {
        if (openHelper != null) {
            daoSession = new DaoMasterImpl(openHelper.getWritableDb()).newSession();
        }
    }
}
