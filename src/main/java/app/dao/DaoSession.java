/*
 * Builds a greenDAO session that serves 48 entity types through one Database. The constructor runs
 * the same three steps for each entity in a fixed order. It clones that DAO's config from the
 * caller's map and gives the clone an identity scope. It then builds the DAO on that clone and
 * registers the DAO under its entity class, so the base session's generic calls can find it. The
 * configs hold the shared per-entity caches: clearIdentityScopes empties them all at once, and the
 * getters return the DAO instances made in the constructor. One entity class, Message2, is served
 * by eventEntityDao, whose name does not match it.
 */
package app.dao;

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
import com.branebex.kuoquan.base.db.bean.HostUrlData;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;
import com.branebex.kuoquan.bussinessModel.bean.TitleBean;
import com.branebex.kuoquan.chat.bean.RecentSendPhotosBean;
import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.common.bean.VerifyConfigBean;
import com.branebex.kuoquan.common.bean.BackgroundItemBean;
import com.branebex.kuoquan.common.bean.ChuanYunJianItem;
import com.branebex.kuoquan.common.bean.ContractListBean;
import com.branebex.kuoquan.common.bean.DressShopItem;
import com.branebex.kuoquan.common.bean.DressShopSectionItem;
import com.branebex.kuoquan.common.bean.FacetemBean;
import com.branebex.kuoquan.common.bean.FriendIceItemBean;
import com.branebex.kuoquan.common.bean.FuncSwitchItemBean;
import com.branebex.kuoquan.common.bean.GameConfigItem;
import com.branebex.kuoquan.common.bean.GiftBiographyItem;
import com.branebex.kuoquan.common.bean.GiftCastItemBean;
import com.branebex.kuoquan.common.bean.GiftItemBean;
import com.branebex.kuoquan.common.bean.GiftSectionBean;
import com.branebex.kuoquan.common.bean.GiftWallItemBean;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.GoldShopItem;
import com.branebex.kuoquan.common.bean.GoodsAttrItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.HomeBannerItemBean;
import com.branebex.kuoquan.common.bean.HomeVoiceItem;
import com.branebex.kuoquan.common.bean.IntegralBannerItemBean;
import com.branebex.kuoquan.common.bean.LabelItemBean;
import com.branebex.kuoquan.common.bean.LeaderboardSwitch;
import com.branebex.kuoquan.common.bean.LevelItemBean;
import com.branebex.kuoquan.common.bean.LocalSearchBean;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;
import com.branebex.kuoquan.common.bean.PolicyItemBean;
import com.branebex.kuoquan.common.bean.QuotaGiftItemBean;
import com.branebex.kuoquan.common.bean.RandomDoorItemBean;
import com.branebex.kuoquan.common.bean.RechargeBgItemBean;
import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.common.bean.RechargePlatformBeanItem;
import com.branebex.kuoquan.common.bean.RoomRollUpdateItem;
import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;
import com.branebex.kuoquan.common.bean.SourceGoldShopItem;
import com.branebex.kuoquan.common.bean.TopicItemBean;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;
import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;
import com.branebex.kuoquan.common.bean.WelcomeTemplateItem;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.SendingDressUpHistoryBean;

import java.util.Map;

import app.chat.model.Message2;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each built from its own copy of the config, and registers them with the session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone of the map entry for the matching DAO class, and it
     * carries the identity scope set up in the constructor. That is why clearIdentityScopes works
     * on these fields and not on the DAOs. The fields are final and assigned once, but the scope
     * inside each one keeps changing as DAOs cache and clear entities. There are 48 configs,
     * matching the 48 DAO fields, 48 registrations and 48 clear calls below.
     */
    public final DaoConfig hostUrlDataConfig;
    public final DaoConfig songInfoConfig;
    public final DaoConfig titleBeanConfig;
    public final DaoConfig recentSendPhotosBeanConfig;
    public final DaoConfig activityItemBeanConfig;
    public final DaoConfig backgroundItemBeanConfig;
    public final DaoConfig chuanYunJianItemConfig;
    public final DaoConfig contractListBeanConfig;
    public final DaoConfig dressShopItemConfig;
    public final DaoConfig dressShopSectionItemConfig;
    public final DaoConfig facetemBeanConfig;
    public final DaoConfig friendIceItemBeanConfig;
    public final DaoConfig funcSwitchItemBeanConfig;
    public final DaoConfig gameConfigItemConfig;
    public final DaoConfig giftBiographyItemConfig;
    public final DaoConfig giftCastItemBeanConfig;
    public final DaoConfig giftItemBeanConfig;
    public final DaoConfig giftSectionBeanConfig;
    public final DaoConfig giftWallItemBeanConfig;
    public final DaoConfig globalItemBeanConfig;
    public final DaoConfig goldShopItemConfig;
    public final DaoConfig goodsAttrItemBeanConfig;
    public final DaoConfig goodsItemBeanConfig;
    public final DaoConfig homeBannerItemBeanConfig;
    public final DaoConfig homeVoiceItemConfig;
    public final DaoConfig integralBannerItemBeanConfig;
    public final DaoConfig labelItemBeanConfig;
    public final DaoConfig leaderboardSwitchConfig;
    public final DaoConfig levelItemBeanConfig;
    public final DaoConfig localSearchBeanConfig;
    public final DaoConfig personalLabelItemBeanConfig;
    public final DaoConfig policyItemBeanConfig;
    public final DaoConfig quotaGiftItemBeanConfig;
    public final DaoConfig randomDoorItemBeanConfig;
    public final DaoConfig rechargeBgItemBeanConfig;
    public final DaoConfig rechargeListItemBeanConfig;
    public final DaoConfig rechargePlatformBeanItemConfig;
    public final DaoConfig roomRollUpdateItemConfig;
    public final DaoConfig roomTypeTagItemBeanConfig;
    public final DaoConfig sourceGoldShopItemConfig;
    public final DaoConfig topicItemBeanConfig;
    public final DaoConfig upgradeInfoItemConfig;
    public final DaoConfig voiceCardResourceItemConfig;
    public final DaoConfig welcomeTemplateItemConfig;
    /**
     * Cloned from the map entry keyed by EventEntityDao.class. Its DAO is the one the constructor
     * registers for Message2, so Message2 instances loaded through the session are cached in this
     * config's scope.
     */
    public final DaoConfig eventEntityConfig;
    public final DaoConfig userInfoConfig;
    public final DaoConfig sendingDressUpHistoryBeanConfig;
    public final DaoConfig verifyConfigBeanConfig;

    /**
     * There is one DAO per config above, and each is built on its matching config, so a DAO's
     * cache is exactly that config's identity scope. The same instances are stored in the base
     * session's class-to-DAO registry and returned by the getters. Code reaching a DAO either way
     * therefore touches one object and one cache.
     */
    public final HostUrlDataDao hostUrlDataDao;
    public final SongInfoDao songInfoDao;
    public final TitleBeanDao titleBeanDao;
    public final RecentSendPhotosBeanDao recentSendPhotosBeanDao;
    public final ActivityItemBeanDao activityItemBeanDao;
    public final BackgroundItemBeanDao backgroundItemBeanDao;
    public final ChuanYunJianItemDao chuanYunJianItemDao;
    public final ContractListBeanDao contractListBeanDao;
    public final DressShopItemDao dressShopItemDao;
    public final DressShopSectionItemDao dressShopSectionItemDao;
    public final FacetemBeanDao facetemBeanDao;
    public final FriendIceItemBeanDao friendIceItemBeanDao;
    public final FuncSwitchItemBeanDao funcSwitchItemBeanDao;
    public final GameConfigItemDao gameConfigItemDao;
    public final GiftBiographyItemDao giftBiographyItemDao;
    public final GiftCastItemBeanDao giftCastItemBeanDao;
    public final GiftItemBeanDao giftItemBeanDao;
    public final GiftSectionBeanDao giftSectionBeanDao;
    public final GiftWallItemBeanDao giftWallItemBeanDao;
    public final GlobalItemBeanDao globalItemBeanDao;
    public final GoldShopItemDao goldShopItemDao;
    public final GoodsAttrItemBeanDao goodsAttrItemBeanDao;
    public final GoodsItemBeanDao goodsItemBeanDao;
    public final HomeBannerItemBeanDao homeBannerItemBeanDao;
    public final HomeVoiceItemDao homeVoiceItemDao;
    public final IntegralBannerItemBeanDao integralBannerItemBeanDao;
    public final LabelItemBeanDao labelItemBeanDao;
    public final LeaderboardSwitchDao leaderboardSwitchDao;
    public final LevelItemBeanDao levelItemBeanDao;
    public final LocalSearchBeanDao localSearchBeanDao;
    public final PersonalLabelItemBeanDao personalLabelItemBeanDao;
    public final PolicyItemBeanDao policyItemBeanDao;
    public final QuotaGiftItemBeanDao quotaGiftItemBeanDao;
    public final RandomDoorItemBeanDao randomDoorItemBeanDao;
    public final RechargeBgItemBeanDao rechargeBgItemBeanDao;
    public final RechargeListItemBeanDao rechargeListItemBeanDao;
    public final RechargePlatformBeanItemDao rechargePlatformBeanItemDao;
    public final RoomRollUpdateItemDao roomRollUpdateItemDao;
    public final RoomTypeTagItemBeanDao roomTypeTagItemBeanDao;
    public final SourceGoldShopItemDao sourceGoldShopItemDao;
    public final TopicItemBeanDao topicItemBeanDao;
    public final UpgradeInfoItemDao upgradeInfoItemDao;
    public final VoiceCardResourceItemDao voiceCardResourceItemDao;
    public final WelcomeTemplateItemDao welcomeTemplateItemDao;
    /**
     * Serves Message2 objects: a Message2 passed to the base session's generic insert, update,
     * load or delete is routed here by the registration in the constructor.
     */
    public final EventEntityDao eventEntityDao;
    public final UserInfoDao userInfoDao;
    public final SendingDressUpHistoryBeanDao sendingDressUpHistoryBeanDao;
    public final VerifyConfigBeanDao verifyConfigBeanDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the 48 DAO classes used below. A
     * missing key makes get return null, and the clone that follows throws NullPointerException,
     * so no session is built. The type argument picks caching for all 48 DAOs together: with
     * Session each key maps to one cached entity instance, and with None nothing is cached. The
     * map's entries are only read and cloned here, never changed, so one map can build many
     * independent sessions.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the base constructor first. It stores db in the base session, whose
        // registry must exist before registerDao starts filling it further down.
        super(db);

        // Worked trace: get(HostUrlDataDao.class) returns the shared entry, clone() makes a new
        // DaoConfig owned by this session, and initIdentityScope(type) builds the cache on that
        // copy. With type Session, two loads of the same key through hostUrlDataDao return the
        // same object; with None, each load builds a new object. Running initIdentityScope on the
        // map entry itself would leave every session built from the map sharing, and replacing,
        // one scope.
        hostUrlDataConfig = daoConfigMap.get(HostUrlDataDao.class).clone();
        hostUrlDataConfig.initIdentityScope(type);

        songInfoConfig = daoConfigMap.get(SongInfoDao.class).clone();
        songInfoConfig.initIdentityScope(type);

        titleBeanConfig = daoConfigMap.get(TitleBeanDao.class).clone();
        titleBeanConfig.initIdentityScope(type);

        recentSendPhotosBeanConfig = daoConfigMap.get(RecentSendPhotosBeanDao.class).clone();
        recentSendPhotosBeanConfig.initIdentityScope(type);

        activityItemBeanConfig = daoConfigMap.get(ActivityItemBeanDao.class).clone();
        activityItemBeanConfig.initIdentityScope(type);

        backgroundItemBeanConfig = daoConfigMap.get(BackgroundItemBeanDao.class).clone();
        backgroundItemBeanConfig.initIdentityScope(type);

        chuanYunJianItemConfig = daoConfigMap.get(ChuanYunJianItemDao.class).clone();
        chuanYunJianItemConfig.initIdentityScope(type);

        contractListBeanConfig = daoConfigMap.get(ContractListBeanDao.class).clone();
        contractListBeanConfig.initIdentityScope(type);

        dressShopItemConfig = daoConfigMap.get(DressShopItemDao.class).clone();
        dressShopItemConfig.initIdentityScope(type);

        dressShopSectionItemConfig = daoConfigMap.get(DressShopSectionItemDao.class).clone();
        dressShopSectionItemConfig.initIdentityScope(type);

        facetemBeanConfig = daoConfigMap.get(FacetemBeanDao.class).clone();
        facetemBeanConfig.initIdentityScope(type);

        friendIceItemBeanConfig = daoConfigMap.get(FriendIceItemBeanDao.class).clone();
        friendIceItemBeanConfig.initIdentityScope(type);

        funcSwitchItemBeanConfig = daoConfigMap.get(FuncSwitchItemBeanDao.class).clone();
        funcSwitchItemBeanConfig.initIdentityScope(type);

        gameConfigItemConfig = daoConfigMap.get(GameConfigItemDao.class).clone();
        gameConfigItemConfig.initIdentityScope(type);

        giftBiographyItemConfig = daoConfigMap.get(GiftBiographyItemDao.class).clone();
        giftBiographyItemConfig.initIdentityScope(type);

        giftCastItemBeanConfig = daoConfigMap.get(GiftCastItemBeanDao.class).clone();
        giftCastItemBeanConfig.initIdentityScope(type);

        giftItemBeanConfig = daoConfigMap.get(GiftItemBeanDao.class).clone();
        giftItemBeanConfig.initIdentityScope(type);

        giftSectionBeanConfig = daoConfigMap.get(GiftSectionBeanDao.class).clone();
        giftSectionBeanConfig.initIdentityScope(type);

        giftWallItemBeanConfig = daoConfigMap.get(GiftWallItemBeanDao.class).clone();
        giftWallItemBeanConfig.initIdentityScope(type);

        globalItemBeanConfig = daoConfigMap.get(GlobalItemBeanDao.class).clone();
        globalItemBeanConfig.initIdentityScope(type);

        goldShopItemConfig = daoConfigMap.get(GoldShopItemDao.class).clone();
        goldShopItemConfig.initIdentityScope(type);

        goodsAttrItemBeanConfig = daoConfigMap.get(GoodsAttrItemBeanDao.class).clone();
        goodsAttrItemBeanConfig.initIdentityScope(type);

        goodsItemBeanConfig = daoConfigMap.get(GoodsItemBeanDao.class).clone();
        goodsItemBeanConfig.initIdentityScope(type);

        homeBannerItemBeanConfig = daoConfigMap.get(HomeBannerItemBeanDao.class).clone();
        homeBannerItemBeanConfig.initIdentityScope(type);

        homeVoiceItemConfig = daoConfigMap.get(HomeVoiceItemDao.class).clone();
        homeVoiceItemConfig.initIdentityScope(type);

        integralBannerItemBeanConfig = daoConfigMap.get(IntegralBannerItemBeanDao.class).clone();
        integralBannerItemBeanConfig.initIdentityScope(type);

        labelItemBeanConfig = daoConfigMap.get(LabelItemBeanDao.class).clone();
        labelItemBeanConfig.initIdentityScope(type);

        leaderboardSwitchConfig = daoConfigMap.get(LeaderboardSwitchDao.class).clone();
        leaderboardSwitchConfig.initIdentityScope(type);

        levelItemBeanConfig = daoConfigMap.get(LevelItemBeanDao.class).clone();
        levelItemBeanConfig.initIdentityScope(type);

        localSearchBeanConfig = daoConfigMap.get(LocalSearchBeanDao.class).clone();
        localSearchBeanConfig.initIdentityScope(type);

        personalLabelItemBeanConfig = daoConfigMap.get(PersonalLabelItemBeanDao.class).clone();
        personalLabelItemBeanConfig.initIdentityScope(type);

        policyItemBeanConfig = daoConfigMap.get(PolicyItemBeanDao.class).clone();
        policyItemBeanConfig.initIdentityScope(type);

        quotaGiftItemBeanConfig = daoConfigMap.get(QuotaGiftItemBeanDao.class).clone();
        quotaGiftItemBeanConfig.initIdentityScope(type);

        randomDoorItemBeanConfig = daoConfigMap.get(RandomDoorItemBeanDao.class).clone();
        randomDoorItemBeanConfig.initIdentityScope(type);

        rechargeBgItemBeanConfig = daoConfigMap.get(RechargeBgItemBeanDao.class).clone();
        rechargeBgItemBeanConfig.initIdentityScope(type);

        rechargeListItemBeanConfig = daoConfigMap.get(RechargeListItemBeanDao.class).clone();
        rechargeListItemBeanConfig.initIdentityScope(type);

        rechargePlatformBeanItemConfig = daoConfigMap.get(RechargePlatformBeanItemDao.class).clone();
        rechargePlatformBeanItemConfig.initIdentityScope(type);

        roomRollUpdateItemConfig = daoConfigMap.get(RoomRollUpdateItemDao.class).clone();
        roomRollUpdateItemConfig.initIdentityScope(type);

        roomTypeTagItemBeanConfig = daoConfigMap.get(RoomTypeTagItemBeanDao.class).clone();
        roomTypeTagItemBeanConfig.initIdentityScope(type);

        sourceGoldShopItemConfig = daoConfigMap.get(SourceGoldShopItemDao.class).clone();
        sourceGoldShopItemConfig.initIdentityScope(type);

        topicItemBeanConfig = daoConfigMap.get(TopicItemBeanDao.class).clone();
        topicItemBeanConfig.initIdentityScope(type);

        upgradeInfoItemConfig = daoConfigMap.get(UpgradeInfoItemDao.class).clone();
        upgradeInfoItemConfig.initIdentityScope(type);

        voiceCardResourceItemConfig = daoConfigMap.get(VoiceCardResourceItemDao.class).clone();
        voiceCardResourceItemConfig.initIdentityScope(type);

        welcomeTemplateItemConfig = daoConfigMap.get(WelcomeTemplateItemDao.class).clone();
        welcomeTemplateItemConfig.initIdentityScope(type);

        // This is the same clone-then-init step as every pair above. It must run before the DAO
        // block below, because EventEntityDao is constructed on whatever this config holds at that
        // moment.
        eventEntityConfig = daoConfigMap.get(EventEntityDao.class).clone();
        eventEntityConfig.initIdentityScope(type);

        userInfoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoConfig.initIdentityScope(type);

        sendingDressUpHistoryBeanConfig = daoConfigMap.get(SendingDressUpHistoryBeanDao.class).clone();
        sendingDressUpHistoryBeanConfig.initIdentityScope(type);

        // This is the last of the 48 clone-then-init pairs. An entity needs a matching entry in
        // each parallel list: config field, DAO field, this pair, DAO construction, registerDao,
        // clearIdentityScopes and getter. If one entry is left out, that entity drops out of that
        // path, for example its cache is never cleared.
        verifyConfigBeanConfig = daoConfigMap.get(VerifyConfigBeanDao.class).clone();
        verifyConfigBeanConfig.initIdentityScope(type);

        // DAO construction starts only after every config has its identity scope, because each DAO
        // is built on its config as it stands. Each cloned config carries the Database, table name
        // and column properties from the map entry along with the new scope. Each DAO also
        // receives this session while the constructor is still running, before any registration
        // has happened.
        hostUrlDataDao = new HostUrlDataDao(hostUrlDataConfig, this);
        songInfoDao = new SongInfoDao(songInfoConfig, this);
        titleBeanDao = new TitleBeanDao(titleBeanConfig, this);
        recentSendPhotosBeanDao = new RecentSendPhotosBeanDao(recentSendPhotosBeanConfig, this);
        activityItemBeanDao = new ActivityItemBeanDao(activityItemBeanConfig, this);
        backgroundItemBeanDao = new BackgroundItemBeanDao(backgroundItemBeanConfig, this);
        chuanYunJianItemDao = new ChuanYunJianItemDao(chuanYunJianItemConfig, this);
        contractListBeanDao = new ContractListBeanDao(contractListBeanConfig, this);
        dressShopItemDao = new DressShopItemDao(dressShopItemConfig, this);
        dressShopSectionItemDao = new DressShopSectionItemDao(dressShopSectionItemConfig, this);
        facetemBeanDao = new FacetemBeanDao(facetemBeanConfig, this);
        friendIceItemBeanDao = new FriendIceItemBeanDao(friendIceItemBeanConfig, this);
        funcSwitchItemBeanDao = new FuncSwitchItemBeanDao(funcSwitchItemBeanConfig, this);
        gameConfigItemDao = new GameConfigItemDao(gameConfigItemConfig, this);
        giftBiographyItemDao = new GiftBiographyItemDao(giftBiographyItemConfig, this);
        giftCastItemBeanDao = new GiftCastItemBeanDao(giftCastItemBeanConfig, this);
        giftItemBeanDao = new GiftItemBeanDao(giftItemBeanConfig, this);
        giftSectionBeanDao = new GiftSectionBeanDao(giftSectionBeanConfig, this);
        giftWallItemBeanDao = new GiftWallItemBeanDao(giftWallItemBeanConfig, this);
        globalItemBeanDao = new GlobalItemBeanDao(globalItemBeanConfig, this);
        goldShopItemDao = new GoldShopItemDao(goldShopItemConfig, this);
        goodsAttrItemBeanDao = new GoodsAttrItemBeanDao(goodsAttrItemBeanConfig, this);
        goodsItemBeanDao = new GoodsItemBeanDao(goodsItemBeanConfig, this);
        homeBannerItemBeanDao = new HomeBannerItemBeanDao(homeBannerItemBeanConfig, this);
        homeVoiceItemDao = new HomeVoiceItemDao(homeVoiceItemConfig, this);
        integralBannerItemBeanDao = new IntegralBannerItemBeanDao(integralBannerItemBeanConfig, this);
        labelItemBeanDao = new LabelItemBeanDao(labelItemBeanConfig, this);
        leaderboardSwitchDao = new LeaderboardSwitchDao(leaderboardSwitchConfig, this);
        levelItemBeanDao = new LevelItemBeanDao(levelItemBeanConfig, this);
        localSearchBeanDao = new LocalSearchBeanDao(localSearchBeanConfig, this);
        personalLabelItemBeanDao = new PersonalLabelItemBeanDao(personalLabelItemBeanConfig, this);
        policyItemBeanDao = new PolicyItemBeanDao(policyItemBeanConfig, this);
        quotaGiftItemBeanDao = new QuotaGiftItemBeanDao(quotaGiftItemBeanConfig, this);
        randomDoorItemBeanDao = new RandomDoorItemBeanDao(randomDoorItemBeanConfig, this);
        rechargeBgItemBeanDao = new RechargeBgItemBeanDao(rechargeBgItemBeanConfig, this);
        rechargeListItemBeanDao = new RechargeListItemBeanDao(rechargeListItemBeanConfig, this);
        rechargePlatformBeanItemDao = new RechargePlatformBeanItemDao(rechargePlatformBeanItemConfig, this);
        roomRollUpdateItemDao = new RoomRollUpdateItemDao(roomRollUpdateItemConfig, this);
        roomTypeTagItemBeanDao = new RoomTypeTagItemBeanDao(roomTypeTagItemBeanConfig, this);
        sourceGoldShopItemDao = new SourceGoldShopItemDao(sourceGoldShopItemConfig, this);
        topicItemBeanDao = new TopicItemBeanDao(topicItemBeanConfig, this);
        upgradeInfoItemDao = new UpgradeInfoItemDao(upgradeInfoItemConfig, this);
        voiceCardResourceItemDao = new VoiceCardResourceItemDao(voiceCardResourceItemConfig, this);
        welcomeTemplateItemDao = new WelcomeTemplateItemDao(welcomeTemplateItemConfig, this);
        // The DAO named for EventEntity is built here on eventEntityConfig, then registered below
        // under Message2.
        eventEntityDao = new EventEntityDao(eventEntityConfig, this);
        userInfoDao = new UserInfoDao(userInfoConfig, this);
        sendingDressUpHistoryBeanDao = new SendingDressUpHistoryBeanDao(sendingDressUpHistoryBeanConfig, this);
        verifyConfigBeanDao = new VerifyConfigBeanDao(verifyConfigBeanConfig, this);

        // registerDao keys the base session's registry by entity class. Generic session calls such
        // as insert(entity) or load(Class, key) look up the DAO this way, and greenDAO throws
        // DaoException for a class that was never registered. For example, insert on a HostUrlData
        // object is routed to hostUrlDataDao because of this line.
        registerDao(HostUrlData.class, hostUrlDataDao);
        registerDao(SongInfo.class, songInfoDao);
        registerDao(TitleBean.class, titleBeanDao);
        registerDao(RecentSendPhotosBean.class, recentSendPhotosBeanDao);
        registerDao(ActivityItemBean.class, activityItemBeanDao);
        registerDao(BackgroundItemBean.class, backgroundItemBeanDao);
        registerDao(ChuanYunJianItem.class, chuanYunJianItemDao);
        registerDao(ContractListBean.class, contractListBeanDao);
        registerDao(DressShopItem.class, dressShopItemDao);
        registerDao(DressShopSectionItem.class, dressShopSectionItemDao);
        registerDao(FacetemBean.class, facetemBeanDao);
        registerDao(FriendIceItemBean.class, friendIceItemBeanDao);
        registerDao(FuncSwitchItemBean.class, funcSwitchItemBeanDao);
        registerDao(GameConfigItem.class, gameConfigItemDao);
        registerDao(GiftBiographyItem.class, giftBiographyItemDao);
        registerDao(GiftCastItemBean.class, giftCastItemBeanDao);
        registerDao(GiftItemBean.class, giftItemBeanDao);
        registerDao(GiftSectionBean.class, giftSectionBeanDao);
        registerDao(GiftWallItemBean.class, giftWallItemBeanDao);
        registerDao(GlobalItemBean.class, globalItemBeanDao);
        registerDao(GoldShopItem.class, goldShopItemDao);
        registerDao(GoodsAttrItemBean.class, goodsAttrItemBeanDao);
        registerDao(GoodsItemBean.class, goodsItemBeanDao);
        registerDao(HomeBannerItemBean.class, homeBannerItemBeanDao);
        registerDao(HomeVoiceItem.class, homeVoiceItemDao);
        registerDao(IntegralBannerItemBean.class, integralBannerItemBeanDao);
        registerDao(LabelItemBean.class, labelItemBeanDao);
        registerDao(LeaderboardSwitch.class, leaderboardSwitchDao);
        registerDao(LevelItemBean.class, levelItemBeanDao);
        registerDao(LocalSearchBean.class, localSearchBeanDao);
        registerDao(PersonalLabelItemBean.class, personalLabelItemBeanDao);
        registerDao(PolicyItemBean.class, policyItemBeanDao);
        registerDao(QuotaGiftItemBean.class, quotaGiftItemBeanDao);
        registerDao(RandomDoorItemBean.class, randomDoorItemBeanDao);
        registerDao(RechargeBgItemBean.class, rechargeBgItemBeanDao);
        registerDao(RechargeListItemBean.class, rechargeListItemBeanDao);
        registerDao(RechargePlatformBeanItem.class, rechargePlatformBeanItemDao);
        registerDao(RoomRollUpdateItem.class, roomRollUpdateItemDao);
        registerDao(RoomTypeTagItemBean.class, roomTypeTagItemBeanDao);
        registerDao(SourceGoldShopItem.class, sourceGoldShopItemDao);
        registerDao(TopicItemBean.class, topicItemBeanDao);
        registerDao(UpgradeInfoItem.class, upgradeInfoItemDao);
        registerDao(VoiceCardResourceItem.class, voiceCardResourceItemDao);
        registerDao(WelcomeTemplateItem.class, welcomeTemplateItemDao);
        // This is the one registration whose entity class does not share its DAO's name. A
        // Message2 passed to the session goes to eventEntityDao and uses its config, table and
        // identity scope.
        registerDao(Message2.class, eventEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(SendingDressUpHistoryBean.class, sendingDressUpHistoryBeanDao);
        // After this line all 48 entity classes are registered and the constructor ends, so the
        // session is fully usable as soon as it returns.
        registerDao(VerifyConfigBean.class, verifyConfigBeanDao);

    }
    
    /**
     * Empties the identity scope of each of the 48 configs, in the same order they were built. No
     * database rows are touched; only cached entity instances are dropped. Loading a key that was
     * cached then builds a fresh object, so a caller still holding the earlier instance has two
     * separate copies of the row that no longer track each other. When the session was built with
     * IdentityScopeType None the configs have no scope, and each call here has nothing to empty.
     */
    public void clearIdentityScopes() {
        hostUrlDataConfig.clearIdentityScope();
        songInfoConfig.clearIdentityScope();
        titleBeanConfig.clearIdentityScope();
        recentSendPhotosBeanConfig.clearIdentityScope();
        activityItemBeanConfig.clearIdentityScope();
        backgroundItemBeanConfig.clearIdentityScope();
        chuanYunJianItemConfig.clearIdentityScope();
        contractListBeanConfig.clearIdentityScope();
        dressShopItemConfig.clearIdentityScope();
        dressShopSectionItemConfig.clearIdentityScope();
        facetemBeanConfig.clearIdentityScope();
        friendIceItemBeanConfig.clearIdentityScope();
        funcSwitchItemBeanConfig.clearIdentityScope();
        gameConfigItemConfig.clearIdentityScope();
        giftBiographyItemConfig.clearIdentityScope();
        giftCastItemBeanConfig.clearIdentityScope();
        giftItemBeanConfig.clearIdentityScope();
        giftSectionBeanConfig.clearIdentityScope();
        giftWallItemBeanConfig.clearIdentityScope();
        globalItemBeanConfig.clearIdentityScope();
        goldShopItemConfig.clearIdentityScope();
        goodsAttrItemBeanConfig.clearIdentityScope();
        goodsItemBeanConfig.clearIdentityScope();
        homeBannerItemBeanConfig.clearIdentityScope();
        homeVoiceItemConfig.clearIdentityScope();
        integralBannerItemBeanConfig.clearIdentityScope();
        labelItemBeanConfig.clearIdentityScope();
        leaderboardSwitchConfig.clearIdentityScope();
        levelItemBeanConfig.clearIdentityScope();
        localSearchBeanConfig.clearIdentityScope();
        personalLabelItemBeanConfig.clearIdentityScope();
        policyItemBeanConfig.clearIdentityScope();
        quotaGiftItemBeanConfig.clearIdentityScope();
        randomDoorItemBeanConfig.clearIdentityScope();
        rechargeBgItemBeanConfig.clearIdentityScope();
        rechargeListItemBeanConfig.clearIdentityScope();
        rechargePlatformBeanItemConfig.clearIdentityScope();
        roomRollUpdateItemConfig.clearIdentityScope();
        roomTypeTagItemBeanConfig.clearIdentityScope();
        sourceGoldShopItemConfig.clearIdentityScope();
        topicItemBeanConfig.clearIdentityScope();
        upgradeInfoItemConfig.clearIdentityScope();
        voiceCardResourceItemConfig.clearIdentityScope();
        welcomeTemplateItemConfig.clearIdentityScope();
        // Clears the cache used by eventEntityDao, which is where Message2 instances loaded
        // through the session are kept.
        eventEntityConfig.clearIdentityScope();
        userInfoConfig.clearIdentityScope();
        sendingDressUpHistoryBeanConfig.clearIdentityScope();
        verifyConfigBeanConfig.clearIdentityScope();
    }

    /**
     * Plain accessors follow, one per DAO field. Each returns the instance made in the
     * constructor, so repeated calls give the same DAO, with the same config, identity scope and
     * registry entry.
     */
    public HostUrlDataDao getHostUrlDataDao() {
        return hostUrlDataDao;
    }

    public SongInfoDao getSongInfoDao() {
        return songInfoDao;
    }

    public TitleBeanDao getTitleBeanDao() {
        return titleBeanDao;
    }

    public RecentSendPhotosBeanDao getRecentSendPhotosBeanDao() {
        return recentSendPhotosBeanDao;
    }

    public ActivityItemBeanDao getActivityItemBeanDao() {
        return activityItemBeanDao;
    }

    public BackgroundItemBeanDao getBackgroundItemBeanDao() {
        return backgroundItemBeanDao;
    }

    public ChuanYunJianItemDao getChuanYunJianItemDao() {
        return chuanYunJianItemDao;
    }

    public ContractListBeanDao getContractListBeanDao() {
        return contractListBeanDao;
    }

    public DressShopItemDao getDressShopItemDao() {
        return dressShopItemDao;
    }

    public DressShopSectionItemDao getDressShopSectionItemDao() {
        return dressShopSectionItemDao;
    }

    public FacetemBeanDao getFacetemBeanDao() {
        return facetemBeanDao;
    }

    public FriendIceItemBeanDao getFriendIceItemBeanDao() {
        return friendIceItemBeanDao;
    }

    public FuncSwitchItemBeanDao getFuncSwitchItemBeanDao() {
        return funcSwitchItemBeanDao;
    }

    public GameConfigItemDao getGameConfigItemDao() {
        return gameConfigItemDao;
    }

    public GiftBiographyItemDao getGiftBiographyItemDao() {
        return giftBiographyItemDao;
    }

    public GiftCastItemBeanDao getGiftCastItemBeanDao() {
        return giftCastItemBeanDao;
    }

    public GiftItemBeanDao getGiftItemBeanDao() {
        return giftItemBeanDao;
    }

    public GiftSectionBeanDao getGiftSectionBeanDao() {
        return giftSectionBeanDao;
    }

    public GiftWallItemBeanDao getGiftWallItemBeanDao() {
        return giftWallItemBeanDao;
    }

    public GlobalItemBeanDao getGlobalItemBeanDao() {
        return globalItemBeanDao;
    }

    public GoldShopItemDao getGoldShopItemDao() {
        return goldShopItemDao;
    }

    public GoodsAttrItemBeanDao getGoodsAttrItemBeanDao() {
        return goodsAttrItemBeanDao;
    }

    public GoodsItemBeanDao getGoodsItemBeanDao() {
        return goodsItemBeanDao;
    }

    public HomeBannerItemBeanDao getHomeBannerItemBeanDao() {
        return homeBannerItemBeanDao;
    }

    public HomeVoiceItemDao getHomeVoiceItemDao() {
        return homeVoiceItemDao;
    }

    public IntegralBannerItemBeanDao getIntegralBannerItemBeanDao() {
        return integralBannerItemBeanDao;
    }

    public LabelItemBeanDao getLabelItemBeanDao() {
        return labelItemBeanDao;
    }

    public LeaderboardSwitchDao getLeaderboardSwitchDao() {
        return leaderboardSwitchDao;
    }

    public LevelItemBeanDao getLevelItemBeanDao() {
        return levelItemBeanDao;
    }

    public LocalSearchBeanDao getLocalSearchBeanDao() {
        return localSearchBeanDao;
    }

    public PersonalLabelItemBeanDao getPersonalLabelItemBeanDao() {
        return personalLabelItemBeanDao;
    }

    public PolicyItemBeanDao getPolicyItemBeanDao() {
        return policyItemBeanDao;
    }

    public QuotaGiftItemBeanDao getQuotaGiftItemBeanDao() {
        return quotaGiftItemBeanDao;
    }

    public RandomDoorItemBeanDao getRandomDoorItemBeanDao() {
        return randomDoorItemBeanDao;
    }

    public RechargeBgItemBeanDao getRechargeBgItemBeanDao() {
        return rechargeBgItemBeanDao;
    }

    public RechargeListItemBeanDao getRechargeListItemBeanDao() {
        return rechargeListItemBeanDao;
    }

    public RechargePlatformBeanItemDao getRechargePlatformBeanItemDao() {
        return rechargePlatformBeanItemDao;
    }

    public RoomRollUpdateItemDao getRoomRollUpdateItemDao() {
        return roomRollUpdateItemDao;
    }

    public RoomTypeTagItemBeanDao getRoomTypeTagItemBeanDao() {
        return roomTypeTagItemBeanDao;
    }

    public SourceGoldShopItemDao getSourceGoldShopItemDao() {
        return sourceGoldShopItemDao;
    }

    public TopicItemBeanDao getTopicItemBeanDao() {
        return topicItemBeanDao;
    }

    public UpgradeInfoItemDao getUpgradeInfoItemDao() {
        return upgradeInfoItemDao;
    }

    public VoiceCardResourceItemDao getVoiceCardResourceItemDao() {
        return voiceCardResourceItemDao;
    }

    public WelcomeTemplateItemDao getWelcomeTemplateItemDao() {
        return welcomeTemplateItemDao;
    }

    /**
     * Returns the DAO the session registered for Message2, not for a class named after the DAO.
     */
    public EventEntityDao getEventEntityDao() {
        return eventEntityDao;
    }

    /**
     * Like every accessor here, returns the DAO whose cache clearIdentityScopes empties through
     * userInfoConfig.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public SendingDressUpHistoryBeanDao getSendingDressUpHistoryBeanDao() {
        return sendingDressUpHistoryBeanDao;
    }

    /**
     * Last accessor; its DAO and config are the last set up in the constructor and the last
     * cleared in clearIdentityScopes.
     */
    public VerifyConfigBeanDao getVerifyConfigBeanDao() {
        return verifyConfigBeanDao;
    }

}
