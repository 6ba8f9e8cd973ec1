/*
 * Registers 48 generated greenDAO DAO classes against one SQLite schema, creates or drops all
 * their tables, and hands out DaoSession objects for data access. The nested open helpers tie the
 * Android database lifecycle to SCHEMA_VERSION: on first open BaseOpenHelper.onCreate creates
 * every table, and when the stored version is older UpgradeDropOpenHelper drops every table and
 * recreates it, discarding all stored rows. openSession chains these steps: it opens a writable
 * database through the drop helper, wraps it in a DaoMasterImpl that registers each DAO config,
 * and returns a session built from those configs. The DAO list appears in the constructor,
 * createAllTables and dropAllTables in the same order, so each entity must be listed in all three.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.greendao.gen.ActivityItemBeanDao;
import com.greendao.gen.VerifyConfigBeanDao;
import com.greendao.gen.BackgroundItemBeanDao;
import com.greendao.gen.ChuanYunJianItemDao;
import com.greendao.gen.ContractListBeanDao;
import com.greendao.gen.DressShopItemDao;
import com.greendao.gen.DressShopSectionItemDao;
import com.greendao.gen.EventEntityDao;
import com.greendao.gen.FacetemBeanDao;
import com.greendao.gen.FriendIceItemBeanDao;
import com.greendao.gen.FuncSwitchItemBeanDao;
import com.greendao.gen.GameConfigItemDao;
import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.GiftCastItemBeanDao;
import com.greendao.gen.GiftItemBeanDao;
import com.greendao.gen.GiftSectionBeanDao;
import com.greendao.gen.GiftWallItemBeanDao;
import com.greendao.gen.GlobalItemBeanDao;
import com.greendao.gen.GoldShopItemDao;
import com.greendao.gen.GoodsAttrItemBeanDao;
import com.greendao.gen.GoodsItemBeanDao;
import com.greendao.gen.HomeBannerItemBeanDao;
import com.greendao.gen.HomeVoiceItemDao;
import com.greendao.gen.HostUrlDataDao;
import com.greendao.gen.IntegralBannerItemBeanDao;
import com.greendao.gen.LabelItemBeanDao;
import com.greendao.gen.LeaderboardSwitchDao;
import com.greendao.gen.LevelItemBeanDao;
import com.greendao.gen.LocalSearchBeanDao;
import com.greendao.gen.PersonalLabelItemBeanDao;
import com.greendao.gen.PolicyItemBeanDao;
import com.greendao.gen.QuotaGiftItemBeanDao;
import com.greendao.gen.RandomDoorItemBeanDao;
import com.greendao.gen.RecentSendPhotosBeanDao;
import com.greendao.gen.RechargeBgItemBeanDao;
import com.greendao.gen.RechargeListItemBeanDao;
import com.greendao.gen.RechargePlatformBeanItemDao;
import com.greendao.gen.RoomRollUpdateItemDao;
import com.greendao.gen.RoomTypeTagItemBeanDao;
import com.greendao.gen.SendingDressUpHistoryBeanDao;
import com.greendao.gen.SongInfoDao;
import com.greendao.gen.SourceGoldShopItemDao;
import com.greendao.gen.TitleBeanDao;
import com.greendao.gen.TopicItemBeanDao;
import com.greendao.gen.UpgradeInfoItemDao;
import com.greendao.gen.UserInfoDao;
import com.greendao.gen.VoiceCardResourceItemDao;
import com.greendao.gen.WelcomeTemplateItemDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;

/**
 * Holds the database and, in the inherited daoConfigMap, one DAO config per registered class;
 * every session created here shares both.
 */
public class DaoMasterImpl extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the version stored in the database file. Raising it makes the
     * next open of an older file run onUpgrade, which with UpgradeDropOpenHelper wipes every
     * table; a file stored at 115 and opened with 116 loses all its rows.
     */
    public static final int SCHEMA_VERSION = 116;

    /** Drops all tables on upgrade and creates them again. */
    public static class UpgradeDropOpenHelper extends BaseOpenHelper {
        public UpgradeDropOpenHelper(Context context, String name) {
            super(context, name);
        }
        public UpgradeDropOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter so that both
     * constructors share one registration path.
     */
    public DaoMasterImpl(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call builds that DAO's config from the DAO class and stores it in
     * daoConfigMap. A DAO left out here has no config, so sessions cannot provide it even if its
     * table exists.
     */
    public DaoMasterImpl(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HostUrlDataDao.class);
        registerDaoClass(SongInfoDao.class);
        registerDaoClass(TitleBeanDao.class);
        registerDaoClass(RecentSendPhotosBeanDao.class);
        registerDaoClass(ActivityItemBeanDao.class);
        registerDaoClass(VerifyConfigBeanDao.class);
        registerDaoClass(BackgroundItemBeanDao.class);
        registerDaoClass(ChuanYunJianItemDao.class);
        registerDaoClass(ContractListBeanDao.class);
        registerDaoClass(DressShopItemDao.class);
        registerDaoClass(DressShopSectionItemDao.class);
        registerDaoClass(FacetemBeanDao.class);
        registerDaoClass(FriendIceItemBeanDao.class);
        registerDaoClass(FuncSwitchItemBeanDao.class);
        registerDaoClass(GameConfigItemDao.class);
        registerDaoClass(GiftBiographyItemDao.class);
        registerDaoClass(GiftCastItemBeanDao.class);
        registerDaoClass(GiftItemBeanDao.class);
        registerDaoClass(GiftSectionBeanDao.class);
        registerDaoClass(GiftWallItemBeanDao.class);
        registerDaoClass(GlobalItemBeanDao.class);
        registerDaoClass(GoldShopItemDao.class);
        registerDaoClass(GoodsAttrItemBeanDao.class);
        registerDaoClass(GoodsItemBeanDao.class);
        registerDaoClass(HomeBannerItemBeanDao.class);
        registerDaoClass(HomeVoiceItemDao.class);
        registerDaoClass(IntegralBannerItemBeanDao.class);
        registerDaoClass(LabelItemBeanDao.class);
        registerDaoClass(LeaderboardSwitchDao.class);
        registerDaoClass(LevelItemBeanDao.class);
        registerDaoClass(LocalSearchBeanDao.class);
        registerDaoClass(PersonalLabelItemBeanDao.class);
        registerDaoClass(PolicyItemBeanDao.class);
        registerDaoClass(QuotaGiftItemBeanDao.class);
        registerDaoClass(RandomDoorItemBeanDao.class);
        registerDaoClass(RechargeBgItemBeanDao.class);
        registerDaoClass(RechargeListItemBeanDao.class);
        registerDaoClass(RechargePlatformBeanItemDao.class);
        registerDaoClass(RoomRollUpdateItemDao.class);
        registerDaoClass(RoomTypeTagItemBeanDao.class);
        registerDaoClass(SourceGoldShopItemDao.class);
        registerDaoClass(TopicItemBeanDao.class);
        registerDaoClass(UpgradeInfoItemDao.class);
        registerDaoClass(VoiceCardResourceItemDao.class);
        registerDaoClass(WelcomeTemplateItemDao.class);
        registerDaoClass(EventEntityDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(SendingDressUpHistoryBeanDao.class);
    }

    /**
     * The Session identity scope caches loaded entities per session, so loading the same row twice
     * through one session returns the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables of all registered DAOs.
     */
     public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each table is created with a plain CREATE TABLE, which fails if
        // the table is already there. onCreate relies on starting from a new file or from one that
        // dropAllTables has just cleared.
        HostUrlDataDao.createTable(db, ifNotExists);
        SongInfoDao.createTable(db, ifNotExists);
        TitleBeanDao.createTable(db, ifNotExists);
        RecentSendPhotosBeanDao.createTable(db, ifNotExists);
        ActivityItemBeanDao.createTable(db, ifNotExists);
        VerifyConfigBeanDao.createTable(db, ifNotExists);
        BackgroundItemBeanDao.createTable(db, ifNotExists);
        ChuanYunJianItemDao.createTable(db, ifNotExists);
        ContractListBeanDao.createTable(db, ifNotExists);
        DressShopItemDao.createTable(db, ifNotExists);
        DressShopSectionItemDao.createTable(db, ifNotExists);
        FacetemBeanDao.createTable(db, ifNotExists);
        FriendIceItemBeanDao.createTable(db, ifNotExists);
        FuncSwitchItemBeanDao.createTable(db, ifNotExists);
        GameConfigItemDao.createTable(db, ifNotExists);
        GiftBiographyItemDao.createTable(db, ifNotExists);
        GiftCastItemBeanDao.createTable(db, ifNotExists);
        GiftItemBeanDao.createTable(db, ifNotExists);
        GiftSectionBeanDao.createTable(db, ifNotExists);
        GiftWallItemBeanDao.createTable(db, ifNotExists);
        GlobalItemBeanDao.createTable(db, ifNotExists);
        GoldShopItemDao.createTable(db, ifNotExists);
        GoodsAttrItemBeanDao.createTable(db, ifNotExists);
        GoodsItemBeanDao.createTable(db, ifNotExists);
        HomeBannerItemBeanDao.createTable(db, ifNotExists);
        HomeVoiceItemDao.createTable(db, ifNotExists);
        IntegralBannerItemBeanDao.createTable(db, ifNotExists);
        LabelItemBeanDao.createTable(db, ifNotExists);
        LeaderboardSwitchDao.createTable(db, ifNotExists);
        LevelItemBeanDao.createTable(db, ifNotExists);
        LocalSearchBeanDao.createTable(db, ifNotExists);
        PersonalLabelItemBeanDao.createTable(db, ifNotExists);
        PolicyItemBeanDao.createTable(db, ifNotExists);
        QuotaGiftItemBeanDao.createTable(db, ifNotExists);
        RandomDoorItemBeanDao.createTable(db, ifNotExists);
        RechargeBgItemBeanDao.createTable(db, ifNotExists);
        RechargeListItemBeanDao.createTable(db, ifNotExists);
        RechargePlatformBeanItemDao.createTable(db, ifNotExists);
        RoomRollUpdateItemDao.createTable(db, ifNotExists);
        RoomTypeTagItemBeanDao.createTable(db, ifNotExists);
        SourceGoldShopItemDao.createTable(db, ifNotExists);
        TopicItemBeanDao.createTable(db, ifNotExists);
        UpgradeInfoItemDao.createTable(db, ifNotExists);
        VoiceCardResourceItemDao.createTable(db, ifNotExists);
        WelcomeTemplateItemDao.createTable(db, ifNotExists);
        EventEntityDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        SendingDressUpHistoryBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops the tables of all registered DAOs.
     */
     public static void dropAllTables(Database db, boolean ifExists) {
        // Dropping discards the rows along with the structure. With ifExists false a missing table
        // makes the call throw, which is why onUpgrade passes true.
        HostUrlDataDao.dropTable(db, ifExists);
        SongInfoDao.dropTable(db, ifExists);
        TitleBeanDao.dropTable(db, ifExists);
        RecentSendPhotosBeanDao.dropTable(db, ifExists);
        ActivityItemBeanDao.dropTable(db, ifExists);
        VerifyConfigBeanDao.dropTable(db, ifExists);
        BackgroundItemBeanDao.dropTable(db, ifExists);
        ChuanYunJianItemDao.dropTable(db, ifExists);
        ContractListBeanDao.dropTable(db, ifExists);
        DressShopItemDao.dropTable(db, ifExists);
        DressShopSectionItemDao.dropTable(db, ifExists);
        FacetemBeanDao.dropTable(db, ifExists);
        FriendIceItemBeanDao.dropTable(db, ifExists);
        FuncSwitchItemBeanDao.dropTable(db, ifExists);
        GameConfigItemDao.dropTable(db, ifExists);
        GiftBiographyItemDao.dropTable(db, ifExists);
        GiftCastItemBeanDao.dropTable(db, ifExists);
        GiftItemBeanDao.dropTable(db, ifExists);
        GiftSectionBeanDao.dropTable(db, ifExists);
        GiftWallItemBeanDao.dropTable(db, ifExists);
        GlobalItemBeanDao.dropTable(db, ifExists);
        GoldShopItemDao.dropTable(db, ifExists);
        GoodsAttrItemBeanDao.dropTable(db, ifExists);
        GoodsItemBeanDao.dropTable(db, ifExists);
        HomeBannerItemBeanDao.dropTable(db, ifExists);
        HomeVoiceItemDao.dropTable(db, ifExists);
        IntegralBannerItemBeanDao.dropTable(db, ifExists);
        LabelItemBeanDao.dropTable(db, ifExists);
        LeaderboardSwitchDao.dropTable(db, ifExists);
        LevelItemBeanDao.dropTable(db, ifExists);
        LocalSearchBeanDao.dropTable(db, ifExists);
        PersonalLabelItemBeanDao.dropTable(db, ifExists);
        PolicyItemBeanDao.dropTable(db, ifExists);
        QuotaGiftItemBeanDao.dropTable(db, ifExists);
        RandomDoorItemBeanDao.dropTable(db, ifExists);
        RechargeBgItemBeanDao.dropTable(db, ifExists);
        RechargeListItemBeanDao.dropTable(db, ifExists);
        RechargePlatformBeanItemDao.dropTable(db, ifExists);
        RoomRollUpdateItemDao.dropTable(db, ifExists);
        RoomTypeTagItemBeanDao.dropTable(db, ifExists);
        SourceGoldShopItemDao.dropTable(db, ifExists);
        TopicItemBeanDao.dropTable(db, ifExists);
        UpgradeInfoItemDao.dropTable(db, ifExists);
        VoiceCardResourceItemDao.dropTable(db, ifExists);
        WelcomeTemplateItemDao.dropTable(db, ifExists);
        EventEntityDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        SendingDressUpHistoryBeanDao.dropTable(db, ifExists);
    }

    /** Creates all tables when the database is first created. */
    public static abstract class BaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        /**
         * Both constructors pin the helper to SCHEMA_VERSION, so subclasses always open the file
         * at the current schema version.
         */
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Reached either when the file has no version yet or from onUpgrade after every table
            // was dropped, so no table exists at this point.
            createAllTables(db, false);
        }
    }

    /**
     * Opens the database, dropping all tables on a schema upgrade, and starts a new session.
     */
    public static DaoSession openSession(Context context, String name) {
        // getWritableDb is the call that triggers onCreate or onUpgrade. Each call to openSession
        // builds a new helper, master and session, so sessions from separate calls do not share an
        // identity scope.
        Database db = new UpgradeDropOpenHelper(context, name).getWritableDb();
        return new DaoMasterImpl(db).newSession();
    }
}
