/*
 * Acts as a shared hub for locally stored configuration tables and the media files they point to.
 * Config keys go to configUpdater, a StaticResourcePresenter built around this object. The
 * ResourcePresenter callbacks act on each key's outcome: onResourceUpdated clears the key from
 * pendingUrls and, per key, starts downloads or posts EventBus events, while onResourceError
 * queues the key and schedules a delayed MSG_RETRY on handler. Downloads go through
 * DownloadManager with this object as listener. taskEnd renames each finished file to the URL's
 * file name, unzips .zip archives, and requeues failures in runningTasks for a MSG_RESUME retry.
 * Getters read greenDAO tables through DbManager, and a few cache their result in fields.
 */
package app.goods;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.gift.GiftPanelManager;
import app.gift.GoldShopCache;
import app.gift.GoodsManager;

import app.cache.DbManager;

import com.greendao.gen.ContractListBeanDao;
import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.GoodsAttrItemBeanDao;
import com.greendao.gen.QuotaGiftItemBeanDao;
import com.greendao.gen.RechargeBgItemBeanDao;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.ActivityItemBean;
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

import contract.ResourceContract;

import app.util.StoragePaths;
import app.util.ZipUtils;
import app.util.ObservableUtils;
import app.util.SpUtils;
import app.util.DownloadManager;
import app.util.Logger;
import app.util.UriUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.picture.StaticResourcePresenter;

import app.event.ShopNewTipEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableEmitter;

import app.userevent.RefreshUserInfoEvent;

import app.config2.ConfigUtils;

import app.event2.RoomRollUpdateEvent;

import observer.ResultObserver;

import app.im3.CompressReporter;

/**
 *  静态资源管理器
 */
public class StaticResourceManager extends DownloadListener2 implements ResourceContract.ResourcePresenter {

    public static final String TAG = "StaticResourceManager__";
    /**
     * Prepended to the URL's file name to form the name handed to downloadInParallel in
     * downloadFile. taskEnd later renames task.getFilename() to the bare URL file name, which is
     * the name the existence checks in the download methods look for.
     */
    public static final String DOWNLOAD_TAG_PREFIX = "download_ing_";
    /**
     * Multiplied by retryCount in onResourceError. The first failure waits 10,000 ms, the next
     * waits 20,000 ms after processPendingUrls has raised retryCount to 2, and the wait peaks at
     * 300,000 ms once retryCount reaches its cap of 30.
     */
    public static final int RETRY_DELAY_MS = 10_000;
    /**
     * Handler message that replays every key in pendingUrls through processPendingUrls.
     */
    public static final int MSG_RETRY = 101;
    /**
     * Handler message that hands every task in runningTasks back to DownloadManager through
     * resumeQueuedTasks.
     */
    public static final int MSG_RESUME = 102;

    /**
     * Created eagerly when the class initializes and returned by getInstance. Because the handler
     * field is built during this construction, the initializing thread decides which Looper the
     * handler uses.
     */
    public static final StaticResourceManager INSTANCE = new StaticResourceManager();
    /**
     * Lazily filled by getVoiceCardByGoodsId. It is set to null when the "voice_card_resource" key
     * updates, so the next lookup rereads the table.
     */
    public List<VoiceCardResourceItem> voiceCardResources;

    /**
     * 重试次数,最大30次
     */
    public int retryCount = 1;
    /**
     * Config keys whose refresh failed. onResourceError adds a key only if it is absent,
     * onResourceUpdated removes it, and processPendingUrls replays the list in order.
     */
    public List<String> pendingUrls;
    /**
     * Receives every config key through onResourceReady, both from loadAllConfigs and
     * preloadConfig and from the retry path.
     */
    public ResourceContract.ResourceCallback configUpdater;
    /**
     * Download tasks that ended without success and wait for a MSG_RESUME replay. queueFailedTask
     * keeps at most one task per URL, and taskEnd removes a task after a completed rename and
     * unzip, or after SAME_TASK_BUSY.
     */
    public List<DownloadTask> runningTasks;

    /**
     * 房间类型标签缓存
     */
    public List<RoomTypeTagItemBean> roomTypeTags;

    /**
     * 等级资源需要下载的总数
     */
    public int levelTotal = 0;

    /**
     * 等级资源完成的数量
     */
    public int levelDone = 0;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none. Both messages therefore run their work on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            switch (msg.what) {
                case MSG_RETRY:
                    onRetryMessage(StaticResourceManager.this);
                    break;
                case MSG_RESUME:
                    onResumeMessage(StaticResourceManager.this);
                    break;
            }
        }
    };

    /**
     * 礼物按sortNum升序排列
     */
    public final Comparator<GiftItemBean.GiftItemData> giftDataComparator = new Comparator<GiftItemBean.GiftItemData>() {
        // Treats a null entry as sortNum 0 and returns the difference. For sortNum 3 against 5 it
        // returns -2, so 3 sorts first and the list ends up ascending.
        @Override
        public int compare(GiftItemBean.GiftItemData data, GiftItemBean.GiftItemData otherData) {
            return (data == null ? 0 : data.sortNum) - (otherData != null ? otherData.sortNum : 0);
        }
    };

    /**
     * Field initializers, including the handler, run before this body. The presenter receives this
     * object at construction, so it exists before any config key can be requested.
     */
    public StaticResourceManager() {
        this.pendingUrls = new ArrayList<>();
        // 重试次数
        this.retryCount = 1;
        this.configUpdater = new StaticResourcePresenter(this);
        this.runningTasks = new ArrayList<>();
    }

    /**
     * Static bridge used by the handler, so the message switch only needs the outer instance.
     */
    public static void onRetryMessage(StaticResourceManager manager) {
        manager.processPendingUrls();
    }

    /**
     * Static bridge for MSG_RESUME, mirroring onRetryMessage.
     */
    public static void onResumeMessage(StaticResourceManager manager) {
        manager.resumeQueuedTasks();
    }

    /**
     * Raises retryCount before replaying, so a failure during this pass schedules its next retry
     * 10 seconds later than the last one. The count stops at 30, and nothing in this class lowers
     * it again.
     */
    public final void processPendingUrls() {
        //每次处理未完成的资源时，重试次数+1，最多到30
        if (retryCount < 30) {
            retryCount++;
        }
        // The size is re-read on every pass, so keys added or removed by the callbacks during
        // preloadConfig change which entries the loop visits. An ArrayIndexOutOfBoundsException on
        // one index is swallowed and the loop goes on to the next index.
        for (int i = 0; i < pendingUrls.size(); i++) {
            try {
                String url = pendingUrls.get(i);
                if (url != null) {
                    preloadConfig(url);
                }

            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    /**
     * Returns the eagerly built INSTANCE.
     */
    public static StaticResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 合并礼物和礼物分区数据，过滤并排序
     */
    private void loadGiftItems(ObservableEmitter<List<GiftItemBean>> emitter) throws Exception {
        // Builds the gift panel list in four steps: filter rows, merge section rows by send type,
        // drop emptied entries, then sort both the inner lists and the rows.
        ArrayList<GiftItemBean> giftItems = new ArrayList<>();
        // Items with goodsSendSectionType above 7 are removed in place from each loaded row's
        // goods list, so the loaded entities are modified as well as the result.
        List<GiftItemBean> giftItemBeans = DbManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        if (giftItemBeans != null) {
            for (GiftItemBean giftItemBean : giftItemBeans) {
                if (giftItemBean.goods != null && !giftItemBean.goods.isEmpty()) {
                    Iterator<GiftItemBean.GiftItemData> iterator = giftItemBean.goods.iterator();
                    while (iterator.hasNext()) {
                        // 过滤掉发送区间类型大于7的礼物
                        if (iterator.next().goodsSendSectionType > 7) {
                            iterator.remove();
                        }
                    }
                }
            }
            giftItems.addAll(giftItemBeans);
        }
        // Section rows are considered only when at least one gift row was loaded. With an empty
        // gift table, every section is discarded and an empty list is emitted.
        List<GiftSectionBean> giftSections = DbManager.getInstance().getDaoSession().getGiftSectionBeanDao().loadAll();
        if (giftSections != null && !giftItems.isEmpty()) {
            for (GiftSectionBean giftSection : giftSections) {
                // Each section is converted to a GiftItemBean and filtered by the same
                // goodsSendSectionType rule. Sections whose goods are null or empty are neither
                // merged nor added.
                GiftItemBean sectionItem = giftSection.convert();
                if (sectionItem.goods != null && !sectionItem.goods.isEmpty()) {
                    Iterator<GiftItemBean.GiftItemData> iterator = sectionItem.goods.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().goodsSendSectionType > 7) {
                            iterator.remove();
                        }
                    }
                    // 同一发送类型的分区礼物合并到已有的礼物中
                    boolean merged = false;
                    for (GiftItemBean giftItemBean : giftItems) {
                        if (giftItemBean.goodsSendTypeId == sectionItem.goodsSendTypeId) {
                            if (giftItemBean.goods == null) {
                                giftItemBean.goods = sectionItem.goods;
                            } else {
                                giftItemBean.goods.addAll(sectionItem.goods);
                            }
                            merged = true;
                        }
                    }
                    // A section with no matching send type becomes an entry of its own.
                    if (!merged) {
                        giftItems.add(sectionItem);
                    }
                }
            }
        }
        // Drops entries whose goods list became empty after filtering. Entries with a null list
        // are kept.
        Iterator<GiftItemBean> giftIterator = giftItems.iterator();
        while (giftIterator.hasNext()) {
            List<GiftItemBean.GiftItemData> goods = giftIterator.next().goods;
            if (goods != null && goods.isEmpty()) {
                giftIterator.remove();
            }
        }
        // Inner lists of two or more items are sorted by giftDataComparator, so gifts run from low
        // to high sortNum.
        if (!giftItems.isEmpty()) {
            for (GiftItemBean giftItemBean : giftItems) {
                if (giftItemBean.goods != null && giftItemBean.goods.size() >= 2) {
                    Collections.sort(giftItemBean.goods, giftDataComparator);
                }
            }
        }
        // Rows are ordered by ascending sortNum through GiftItemComparator, and the result is
        // emitted once.
        Collections.sort(giftItems, new GiftItemComparator(this));
        emitter.onNext(giftItems);
    }

    /**
     * Returns the raw gift table without the filtering, merging or sorting done in loadGiftItems.
     */
    public List<GiftItemBean> getGiftItems() {
        List<GiftItemBean> giftItemBeans = DbManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        if (giftItemBeans == null) {
            return null;
        }
        return giftItemBeans;
    }

    /**
     * Runs loadGiftItems through ObservableUtils.subscribeOnIo and hands the merged list to
     * resultObserver.
     */
    public void requestGiftItems(ResultObserver<List<GiftItemBean>> resultObserver) {
        ObservableUtils.subscribeOnIo(resultObserver, emitter -> loadGiftItems(emitter));
    }

    /**
     * 按商品ID查询商品属性
     */
    public static void loadGoodsAttrs(int type, ObservableEmitter<List<GoodsAttrItemBean>> e) throws Exception {
        // Despite the parameter name, type is matched against the GoodsId column. A goods ID with
        // no attributes emits whatever empty result the query returns.
        List<GoodsAttrItemBean> result = DbManager
                .getInstance()
                .getDaoSession()
                .getGoodsAttrItemBeanDao()
                .queryBuilder()
                .where(GoodsAttrItemBeanDao.Properties.GoodsId.eq(type))
                .list();
        e.onNext(result);
    }

    /**
     * Wraps loadGoodsAttrs in ObservableUtils.subscribeOnIo for the given goods ID.
     */
    public void requestGoodsAttrs(int type, ResultObserver<List<GoodsAttrItemBean>> resultObserver) {
        ObservableUtils.subscribeOnIo(resultObserver, e -> loadGoodsAttrs(type, e));
    }

    /**
     * Any Throwable from the DAO becomes an empty list. The neighbouring getters let exceptions
     * reach the caller instead.
     */
    public List<ChuanYunJianItem> getChuanYunJianList() {
        try {
            return DbManager.getInstance().getDaoSession().getChuanYunJianItemDao().loadAll();
        } catch (Throwable ignored) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns loadAll directly, with no filtering, caching or empty-table fallback.
     */
    public List<DressShopItem> getDressShopItems() {
        return DbManager.getInstance().getDaoSession().getDressShopItemDao().loadAll();
    }

    public List<DressShopSectionItem> getDressShopSections() {
        return DbManager.getInstance().getDaoSession().getDressShopSectionItemDao().loadAll();
    }

    public List<FacetemBean> getFacetems() {
        return DbManager.getInstance().getDaoSession().getFacetemBeanDao().loadAll();
    }

    public List<FriendIceItemBean> getFriendIceItems() {
        return DbManager.getInstance().getDaoSession().getFriendIceItemBeanDao().loadAll();
    }

    public List<FuncSwitchItemBean> getFuncSwitches() {
        return DbManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao().loadAll();
    }

    /**
     * Source gold shop rows are converted with toGoldShopItem and appended after the regular rows.
     * This needs the list returned by loadAll to be non-null and modifiable.
     */
    public List<GoldShopItem> getGoldShopItems() {
        List<GoldShopItem> goldShopItems = DbManager.getInstance().getDaoSession().getGoldShopItemDao().loadAll();
        List<SourceGoldShopItem> sourceGoldShopItems = DbManager.getInstance().getDaoSession().getSourceGoldShopItemDao().loadAll();
        for (SourceGoldShopItem item : sourceGoldShopItems) {
            goldShopItems.add(item.toGoldShopItem());
        }
        return goldShopItems;
    }

    public List<IntegralBannerItemBean> getIntegralBanners() {
        return DbManager.getInstance().getDaoSession().getIntegralBannerItemBeanDao().loadAll();
    }

    /**
     * Only the first row counts. An empty table gives null, so callers must check.
     */
    public ActivityItemBean getActivityItem() {
        List<ActivityItemBean> activityItems = DbManager.getInstance().getDaoSession().getActivityItemBeanDao().loadAll();
        if (activityItems == null || activityItems.size() == 0) {
            return null;
        }
        return activityItems.get(0);
    }

    /**
     * First row or null, following the same rule as getActivityItem.
     */
    public UpgradeInfoItem getUpgradeInfo() {
        List<UpgradeInfoItem> upgradeInfoItems = DbManager.getInstance().getDaoSession().getUpgradeInfoItemDao().loadAll();
        if (upgradeInfoItems == null || upgradeInfoItems.size() == 0) {
            return null;
        }
        return upgradeInfoItems.get(0);
    }

    /**
     * An empty table gives a new default LeaderboardSwitch, which is not saved, rather than null.
     */
    public LeaderboardSwitch getLeaderboardSwitch() {
        List<LeaderboardSwitch> items = DbManager.getInstance().getDaoSession().getLeaderboardSwitchDao().loadAll();
        if (items == null || items.size() == 0) {
            return new LeaderboardSwitch();
        }
        return items.get(0);
    }

    /**
     * First level row or null. downloadLevelConfigs returns early on null.
     */
    public LevelItemBean getLevelConfig() {
        List<LevelItemBean> items = DbManager.getInstance().getDaoSession().getLevelItemBeanDao().loadAll();
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(0);
    }

    public List<PersonalLabelItemBean> getPersonalLabels() {
        List<PersonalLabelItemBean> list = DbManager.getInstance().getDaoSession().getPersonalLabelItemBeanDao().loadAll();
        if (list == null) {
            return null;
        }
        return list;
    }

    public List<LabelItemBean> getLabelItems() {
        return DbManager.getInstance().getDaoSession().getLabelItemBeanDao().loadAll();
    }

    /**
     * First background row or null, which refreshRoomBackgrounds checks before downloading.
     */
    public BackgroundItemBean getBackgroundItem() {
        List<BackgroundItemBean> backgroundItems = DbManager.getInstance().getDaoSession().getBackgroundItemBeanDao().loadAll();
        if (backgroundItems == null || backgroundItems.size() == 0) {
            return null;
        }
        return backgroundItems.get(0);
    }

    public GiftCastItemBean getGiftCast() {
        List<GiftCastItemBean> items = DbManager.getInstance().getDaoSession().getGiftCastItemBeanDao().loadAll();
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(0);
    }

    /**
     * Builds the query from the session's queryBuilder for the entity class instead of a named
     * DAO, filtered on GoodsId.
     */
    public List<GiftBiographyItem> getGiftBiographies(int goodsId) {
        return DbManager.getInstance().getDaoSession().queryBuilder(GiftBiographyItem.class)
                .where(GiftBiographyItemDao.Properties.GoodsId.eq(goodsId))
                .list();
    }

    /**
     * Like getLeaderboardSwitch, an empty table yields an unsaved default object.
     */
    public GlobalItemBean getGlobalItem() {
        List<GlobalItemBean> items = DbManager.getInstance().getDaoSession().getGlobalItemBeanDao().loadAll();
        if (items == null || items.size() == 0) {
            return new GlobalItemBean();
        }
        return items.get(0);
    }

    public List<HomeVoiceItem> getHomeVoices() {
        return DbManager.getInstance().getDaoSession().getHomeVoiceItemDao().loadAll();
    }

    public List<HomeBannerItemBean> getHomeBanners() {
        return DbManager.getInstance().getDaoSession().getHomeBannerItemBeanDao().loadAll();
    }

    /**
     * An empty table yields a default PolicyItemBean, so consumePolicyShow can read show without a
     * null check.
     */
    public PolicyItemBean getPolicyConfig() {
        List<PolicyItemBean> items = DbManager.getInstance().getDaoSession().getPolicyItemBeanDao().loadAll();
        if (items == null || items.size() == 0) {
            return new PolicyItemBean();
        }
        return items.get(0);
    }

    /**
     * 政策需要显示时返回true，并把显示标记清除后保存
     */
    public boolean consumePolicyShow() {
        // One-shot flag: when show is true it is cleared and written back, so the first call
        // returns true and later calls return false until the row is replaced.
        PolicyItemBean policyItemBean = getPolicyConfig();
        if (policyItemBean.show) {
            policyItemBean.show = false;
            DbManager.getInstance().getDaoSession().getPolicyItemBeanDao().update(policyItemBean);
            return true;
        }
        return false;
    }

    public List<RandomDoorItemBean> getRandomDoors() {
        return DbManager.getInstance().getDaoSession().getRandomDoorItemBeanDao().loadAll();
    }

    /**
     * Returns the first row matching goodsId, or null when there is none.
     */
    public QuotaGiftItemBean getQuotaGiftItem(int goodsId) {
        List<QuotaGiftItemBean> items = DbManager.getInstance().getDaoSession().getQuotaGiftItemBeanDao().queryBuilder()
                .where(QuotaGiftItemBeanDao.Properties.GoodsId.eq(goodsId))
                .list();
        if (items != null && items.size() > 0) {
            return items.get(0);
        }
        return null;
    }

    /**
     * Same first-match lookup, keyed on the string Id column.
     */
    public RechargeBgItemBean getRechargeBgItem(String id) {
        List<RechargeBgItemBean> items = DbManager.getInstance().getDaoSession().getRechargeBgItemBeanDao().queryBuilder().where(RechargeBgItemBeanDao.Properties.Id.eq(id)).list();
        if (items != null && items.size() > 0) {
            return items.get(0);
        }
        return null;
    }

    /**
     * First platform row or null when the table is empty. The list variant below substitutes an
     * empty list for null.
     */
    public RechargePlatformBeanItem getRechargePlatform() {
        List<RechargePlatformBeanItem> list = DbManager.getInstance().getDaoSession().getRechargePlatformBeanItemDao().loadAll();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Never returns null: a null load becomes a new empty list.
     */
    public List<RechargePlatformBeanItem> getRechargePlatformList() {
        List<RechargePlatformBeanItem> list = DbManager.getInstance().getDaoSession().getRechargePlatformBeanItemDao().loadAll();
        return list == null ? new ArrayList<>() : list;
    }

    public List<RechargeListItemBean> getRechargeLists() {
        return DbManager.getInstance().getDaoSession().getRechargeListItemBeanDao().loadAll();
    }

    public List<RoomRollUpdateItem> getRoomRollUpdates() {
        return DbManager.getInstance().getDaoSession().getRoomRollUpdateItemDao().loadAll();
    }

    /**
     * Cached in roomTypeTags. A null or empty cache triggers a reload, so an empty table is
     * queried on every call. Nothing in this class clears a non-empty cache, so later table
     * changes are not seen.
     */
    public List<RoomTypeTagItemBean> getRoomTypeTags() {
        // 如果内存中没有数据，从数据库中查询
        if (roomTypeTags == null || roomTypeTags.size() == 0) {
            roomTypeTags =  DbManager.getInstance().getDaoSession().getRoomTypeTagItemBeanDao().loadAll();
        }
        return roomTypeTags;
    }

    public List<TopicItemBean> getTopicItems() {
        return DbManager.getInstance().getDaoSession().getTopicItemBeanDao().loadAll();
    }

    /**
     * Never returns null: a null load becomes a new empty list.
     */
    public List<WelcomeTemplateItem> getWelcomeTemplates() {
        List<WelcomeTemplateItem> templates = DbManager.getInstance().getDaoSession().getWelcomeTemplateItemDao().loadAll();
        return templates == null ? new ArrayList<>() : templates;
    }

    /**
     * 游戏配置
     */
    public static void loadGameConfigs(ObservableEmitter<List<GameConfigItem>> e) throws Exception {
        e.onNext(DbManager.getInstance().getDaoSession().getGameConfigItemDao().loadAll());
    }

    public void requestGameConfigs(ResultObserver<List<GameConfigItem>> resultObserver) {
        ObservableUtils.subscribeOnIo(resultObserver, e -> loadGameConfigs(e));
    }

    /**
     * Emits the whole goods table. It backs requestGoodsItems and downloadGoodsAnimations.
     */
    public static void loadGoodsList(ObservableEmitter<List<GoodsItemBean>> e) throws Exception {
        e.onNext(DbManager.getInstance().getDaoSession().getGoodsItemBeanDao().loadAll());
    }

    /**
     * Wraps loadGoodsList in ObservableUtils.subscribeOnIo.
     */
    public void requestGoodsItems(ResultObserver<List<GoodsItemBean>> resultObserver) {
        ObservableUtils.subscribeOnIo(resultObserver, e -> loadGoodsList(e));
    }

    /**
     * 加载全部配置
     */
    public void loadAllConfigs() {
        // Hands each key to configUpdater in the listed order. These are the keys that
        // onResourceUpdated switches on. "global" appears twice, so it is requested twice.
        configUpdater.onResourceReady("goods");
        configUpdater.onResourceReady("gift");
        configUpdater.onResourceReady("gift_section");
        configUpdater.onResourceReady("level");
        configUpdater.onResourceReady("app_android");
        configUpdater.onResourceReady("voice_random");
        configUpdater.onResourceReady("voice_type");
        configUpdater.onResourceReady("banner");
        configUpdater.onResourceReady("banner_integral");
        configUpdater.onResourceReady("recharge_android");
        configUpdater.onResourceReady("global");
        configUpdater.onResourceReady("yt_policy");
        configUpdater.onResourceReady("goods_shop");
        configUpdater.onResourceReady("goods_lock");
        configUpdater.onResourceReady("egg_machine");
        configUpdater.onResourceReady("personality_dress_up");
        configUpdater.onResourceReady("talk");
        configUpdater.onResourceReady("list_switch");
        configUpdater.onResourceReady("entrance");
        configUpdater.onResourceReady("emoticon_list");
        configUpdater.onResourceReady("goods_cast_list");
        configUpdater.onResourceReady("lucky_house");
        configUpdater.onResourceReady("label");
        configUpdater.onResourceReady("background");
        configUpdater.onResourceReady("voice_classify");
        configUpdater.onResourceReady("personal_label");
        configUpdater.onResourceReady("face");
        configUpdater.onResourceReady("goods_wall");
        configUpdater.onResourceReady("voice_welcome_template");
        configUpdater.onResourceReady("chuan_yun_jian");
        configUpdater.onResourceReady("gold_shop");
        configUpdater.onResourceReady("global");
        configUpdater.onResourceReady("recharge_platform_config");
        configUpdater.onResourceReady("turntable_room_context");
        configUpdater.onResourceReady("app_custom_function");
        configUpdater.onResourceReady("dress_shop");
        configUpdater.onResourceReady("dress_shop_section");
        configUpdater.onResourceReady("contract");
        configUpdater.onResourceReady("voice_card_resource");
        configUpdater.onResourceReady("game"); //游戏
        configUpdater.onResourceReady("goods_package");
        configUpdater.onResourceReady("recharge_bag_android");
        configUpdater.onResourceReady("gold_shop_section");
        configUpdater.onResourceReady("goods_attr");
    }

    /**
     * Requests a single key. processPendingUrls uses this method to replay failed keys.
     */
    public void preloadConfig(String url) {
        this.configUpdater.onResourceReady(url);
    }

    @Override
    public void onResourceUpdated(String url, boolean ignored) {
        // Removal happens before the switch and regardless of ignored, so any reported key leaves
        // the retry list.
        this.pendingUrls.remove(url);
        // Keys not listed below need nothing beyond the removal.
        switch(url){
            // When ignored is true, the ROOM_ROLL_UPDATE preference is reset to false before
            // RoomRollUpdateEvent is posted, so subscribers already see the cleared flag.
            case "turntable_room_context":
                if(ignored){
                    //更新成功,重置转盘更新标记
                    SpUtils.getInstance().putBoolean("ROOM_ROLL_UPDATE",false);
                    EventBus.getDefault().post(new RoomRollUpdateEvent());
                }
                break;
            // Both shop keys fall through to the same handling, which sets SHOP_NEW_TIP and posts
            // ShopNewTipEvent.
            case "goods_shop":
            case "egg_machine":
                if(ignored){
                    //更新成功,则把商城新品提示置为true
                    SpUtils.getInstance().putBoolean("SHOP_NEW_TIP",true);
                    EventBus.getDefault().post(new ShopNewTipEvent());
                }
                break;
            case "gift":
                if(ignored){
                    //告知礼物面板，去加载
                    GiftPanelManager.getInstance().loadGiftPanel();
                }
                break;
            // Reloads GoldShopCache only when ignored is true.
            case "gold_shop_section":
                if(ignored){
                    GoldShopCache.getInstance().reload();
                }
                break;
            case "gift_section":
                if(ignored){
                    //告知礼物面板，去加载
                    GiftPanelManager.getInstance().loadGiftPanel();
                }
                break;
            case "background":
                // Background downloads start whatever the flag value, like the level and voice
                // card cases.
                refreshRoomBackgrounds();
                break;
            case "level":
                // Resets the level counters and queues downloads for level files that are not yet
                // on disk.
                downloadLevelConfigs();
                break;
            case "goods":
                //下载商品相关的资源
                downloadGoodsResources();
                if(ignored){
                    GoodsManager.getInstance().init();
                }
                break;
            case "voice_card_resource":
                // The cache is cleared first so getVoiceCardByGoodsId reloads the table, and then
                // every voice card file is fetched.
                this.voiceCardResources = null;
                downloadAllVoiceCards();

                break;
        }
    }

    /**
     * Does nothing without a background row or with an empty roomBgList.
     */
    public final void refreshRoomBackgrounds() {
        BackgroundItemBean backgroundItemBean = getBackgroundItem();
        if (backgroundItemBean == null) {
            return;
        }
        if (backgroundItemBean.roomBgList == null || backgroundItemBean.roomBgList.size() <= 0) {
            return;
        }
        downloadBackgrounds(backgroundItemBean.roomBgList);
    }

    @Override
    public void onResourceError(String url) {
        // A key is listed at most once, so repeated failures do not multiply replays.
        if (!this.pendingUrls.contains(url)) {
            this.pendingUrls.add(url);
        }

        // Any scheduled retry is replaced, so errors in quick succession collapse into one replay
        // that covers every pending key. With retryCount 3, that replay fires 30,000 ms after the
        // last error.
        this.handler.removeMessages(MSG_RETRY);
        this.handler
                .sendEmptyMessageDelayed(
                        MSG_RETRY,
                        this.retryCount * RETRY_DELAY_MS);
    }

    /**
     * A task is skipped when a queued task has an equal URL string. The empty-list branch simply
     * adds without scanning.
     */
    public final void queueFailedTask(DownloadTask task) {
        if (this.runningTasks.size() == 0) {
            this.runningTasks.add(task);
        } else {
            boolean isExist = false;

            for (DownloadTask existing : this.runningTasks) {
                if (!(existing.getUrl().equals(task.getUrl()))){
                    continue;
                }
                isExist = true;
                break;
            }

            if (!isExist) {
                this.runningTasks.add(task);
            }
        }

        // Rescheduling pushes the resume back 10,000 ms after each failure, so a burst of failures
        // triggers one resume. This delay does not grow with retryCount.
        this.handler.removeMessages(MSG_RESUME);
        this.handler.sendEmptyMessageDelayed(MSG_RESUME, 10_000);
    }

    /**
     * Passes the whole queue to downloadAll with this object as listener. Tasks stay queued until
     * taskEnd removes them.
     */
    public final void resumeQueuedTasks() {
        DownloadManager.getInstance()
                .downloadAll(this.runningTasks, this);
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        Logger.log(TAG,"资源开始请求下载-----url:" + task.getUrl());
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e) {
        Logger.log(TAG,"资源下载结束-----url:" + task.getUrl() + "------结果:" + cause.toString());
        if (cause == EndCause.COMPLETED) {
            File oldFile, newFile;


            // The directory must match the saveDir used in downloadFile: tag "level" files were
            // saved to the level directory, and every other tag to the download directory.
            if ("level".equals(task.getTag())) {
                //对于等级这个资源，需要存到指定目录
                oldFile = new File(StoragePaths.getLevelDir(), task.getFilename());
                newFile = new File(StoragePaths.getLevelDir(), UriUtil.getFileNameFromPath(task.getUrl()));
            } else {
                oldFile = new File(StoragePaths.getDownloadDir(), task.getFilename());
                newFile = new File(StoragePaths.getDownloadDir(), UriUtil.getFileNameFromPath(task.getUrl()));

            }



            Logger.log(TAG,"资源更改文件名,之前:" + task.getFilename() + "------修改之后:" + UriUtil.getFileNameFromPath(task.getUrl()));
            // If the rename fails, both the temporary and the target file are deleted and the task
            // is requeued.
            if (oldFile.renameTo(newFile)) {
                //重命名文件成功
                Logger.log(TAG,"资源更改文件名成功");
                // The archive is unpacked into a sibling directory named by the URL file name up
                // to its first dot. For example, gift_101.zip unpacks into gift_101, and a.b.zip
                // into a.
                if (newFile.getAbsolutePath().endsWith(".zip")) {
                    try {
                        //要将文件自动解压
                        String unzipPath = newFile.getParent() + File.separator + UriUtil.getFileNameFromPath(task.getUrl()).substring(0, UriUtil.getFileNameFromPath(task.getUrl()).indexOf("."));

                        //解压文件到同名目录
                        ZipUtils.unzip(newFile.getAbsolutePath(), unzipPath);
                        Logger.log(TAG,"资源解压成功：" + unzipPath);
                    } catch (Exception e1) {
                        // The failure is reported, the archive is deleted and the task is
                        // requeued. The return skips the removal below and keeps the level counter
                        // unchanged.
                        CompressReporter.INSTANCE.reportCompressFailure(newFile.getName(), e1.toString());
                        //文件解压异常的情况，将该文件删除
                        Logger.log(TAG,"资源解压失败：" + e1.getLocalizedMessage());
                        // The file is deleted right away. Returning here
                        // keeps the task in runningTasks so it is resumed.
                        newFile.delete();
                        this.queueFailedTask(task);
                        return;
                    }
                }
                // Reached only after a rename and, for archives, an unzip have both succeeded.
                this.runningTasks.remove(task);
                // levelDone counts completions against the levelTotal set in
                // downloadLevelResources. With a total of 4, RefreshUserInfoEvent is posted on the
                // fourth success.
                if ("level".equals(task.getTag())) {
                    //同时记录这个等级资源完成的数目
                    this.levelDone++;
                    Logger.log(TAG,"等级资源解压下载完成，目前进度：" + this.levelDone + "/" + this.levelTotal );
                    if(this.levelDone == this.levelTotal){
                        //发送刷新用户信息的Event
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                        Logger.log(TAG,"等级资源全部下载完成，发送刷新用户信息Event");
                    }
                }

            } else {
                Logger.log(TAG,"资源更改文件名失败");
                newFile.delete();
                oldFile.delete();
                this.queueFailedTask(task);
            }
        } else if (cause == EndCause.SAME_TASK_BUSY) {
            // The task leaves the queue and is not requeued.
            this.runningTasks.remove(task);
        } else {
            // Every other end cause requeues the task for the next MSG_RESUME.
            this.queueFailedTask(task);
        }
    }

    /**
     * Counters are reset before any download starts, so levelTotal ends up counting only the level
     * files missing on disk across the noble, wealth, charm and VIP lists.
     */
    public final void downloadLevelConfigs() {
        this.levelDone = 0;
        this.levelTotal = 0;//首先把等级资源的下载信息进行初始化，便于回调
        //下载对应的等级资源
        LevelItemBean levelItemBean = getLevelConfig();
        if (levelItemBean == null) {
            return;
        }

        if (levelItemBean.nobleLevelList != null && levelItemBean.nobleLevelList.size() > 0) {
            downloadLevelResources(levelItemBean.nobleLevelList);
        }
        if (levelItemBean.wealthList != null && levelItemBean.wealthList.size() > 0) {
            downloadLevelResources(levelItemBean.wealthList);
        }
        if (levelItemBean.charmList != null && levelItemBean.charmList.size() > 0) {
            downloadLevelResources(levelItemBean.charmList);
        }
        if (levelItemBean.vipLevelList != null && levelItemBean.vipLevelList.size() > 0) {
            downloadLevelResources(levelItemBean.vipLevelList);
        }

    }

    /**
     * 使用DownloadManager下载静态资源(json等)
     *
     * @param url 下载链接
     * @param saveDir 保存到文件夹
     */
    public void downloadFile(String url, String saveDir, String tag) {
        DownloadManager.getInstance().downloadInParallel(
                ConfigUtils.toFullImageUrl(url),
                new File(saveDir),
                DOWNLOAD_TAG_PREFIX + UriUtil.getFileNameFromPath(url),
                tag,
                this);
    }

    /**
     * 下载goods表相关的资源
     */
    public final void downloadGoodsResources() {
        // Goods are sorted by goodsId in descending order, so downloads for IDs 12, 7 and 3 are
        // requested in that order.
        final List<GoodsItemBean> goodsItemBeans = DbManager.getInstance().getDaoSession().getGoodsItemBeanDao().loadAll();
        if (goodsItemBeans == null || goodsItemBeans.size() == 0) {
            return;
        }

        Collections.sort(goodsItemBeans, new Comparator<GoodsItemBean>() {
            @Override
            public int compare(GoodsItemBean o1, GoodsItemBean o2) {
                return o2.goodsId - o1.goodsId;
            }
        });
        // A row is handed to downloadGoodsResource when its animation is a .zip, or when a
        // non-.zip animation has resourcePreload 1, and again when its wap resource is a .zip. One
        // row can therefore be passed twice.
        for (GoodsItemBean goodsItemBean : goodsItemBeans) {

            if (!TextUtils.isEmpty(goodsItemBean.goodsResourceAnimation)) {
                if (goodsItemBean.goodsResourceAnimation.endsWith(".zip")) {
                    //商品动画资源为zip压缩文件，则先下载资源
                    this.downloadGoodsResource(goodsItemBean);
                } else {
                    //需要先预加载的一些商品的资源
                    if (goodsItemBean.resourcePreload == 1) {
                        this.downloadGoodsResource(goodsItemBean);
                    }
                }
            }
            if (!TextUtils.isEmpty(goodsItemBean.goodsResourceWap) && goodsItemBean.goodsResourceWap.endsWith(".zip")) {
                this.downloadGoodsResource(goodsItemBean);
            }
        }
    }

    /**
     * Fetches the goods table through requestGoodsItems. For each row it downloads an animation
     * file with an allowed extension that is not yet in the download directory. Wap resources are
     * not touched, and API errors are ignored.
     */
    public final void downloadGoodsAnimations() {

        requestGoodsItems(new ResultObserver<List<GoodsItemBean>>() {
            @Override
            public void onSuccess(List<GoodsItemBean> goodsItemBeans) {
                if (goodsItemBeans == null || goodsItemBeans.size() == 0) {
                    return;
                }

                for (GoodsItemBean goodsItemBean : goodsItemBeans) {

                    if (TextUtils.isEmpty(goodsItemBean.goodsResourceAnimation)) {
                        continue;
                    }

                    // This inline list holds the same suffixes that isDownloadableResource
                    // accepts.
                    if (!goodsItemBean.goodsResourceAnimation.endsWith(".svga")
                            && !goodsItemBean.goodsResourceAnimation.endsWith(".zip")
                            && !goodsItemBean.goodsResourceAnimation.endsWith(".pag")
                            && !goodsItemBean.goodsResourceAnimation.endsWith(".mp4")
                            && !goodsItemBean.goodsResourceAnimation.endsWith(".json")) {
                        continue;
                    }

                    File file = new File(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(goodsItemBean.goodsResourceAnimation));
                    if (file.exists()) {
                        Logger.log(TAG,"Goods资源已经存在:" + goodsItemBean.goodsName );
                        continue;
                    }
                    downloadFile(goodsItemBean.goodsResourceAnimation, StoragePaths.getDownloadDir(), "");
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * 下载给定的商品
     */
    public final void downloadGoodsResource(GoodsItemBean goods) {
        // Checks only for existing files; it does not look at pending tasks.
        if (goods == null) {
            return;
        }

        //首先是要下载动画资源
        // 当资源不是可下载的类型时直接return，不下载回来，也无需后续判断
        if (!TextUtils.isEmpty(goods.goodsResourceAnimation)) {
            // An animation with an unsupported extension returns before the wap step, so that
            // row's wap resource is skipped as well.
            if (!isDownloadableResource(goods.goodsResourceAnimation)) {
                return;
            }
            File file = new File(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(goods.goodsResourceAnimation));
            if (!file.exists()) {
                //先下载动画资源
                downloadFile(goods.goodsResourceAnimation, StoragePaths.getDownloadDir(), "");

            }
        }

        //接着是要下载wap资源
        if (!TextUtils.isEmpty(goods.goodsResourceWap)) {
            // The wap resource has no extension check. It is fetched whenever its file is missing.
            File file = new File(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(goods.goodsResourceWap));
            if (!file.exists()) {
                downloadFile(goods.goodsResourceWap, StoragePaths.getDownloadDir(), "");
            }
        }
    }

    /**
     * 检查一个资源是否可以下载
     */
    public final boolean isDownloadableResource(String resourceUrl) {
        // Matching is case-sensitive, so ".SVGA" returns false. Empty or null input returns false.
        if (TextUtils.isEmpty(resourceUrl)) {
            return false;
        }
        if (resourceUrl.endsWith(".svga")) {
            return true;
        } else if (resourceUrl.endsWith(".zip")) {
            return true;
        } else if (resourceUrl.endsWith(".pag")) {
            return true;
        } else if (resourceUrl.endsWith(".mp4")) {
            return true;
        } else if (resourceUrl.endsWith(".json")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the file name up to its first dot. For example, a path ending in abc.svga gives abc,
     * and abc.tar.zip gives abc.
     */
    public String getResourceBaseName(String resourceReadyUrl) {
        String fileName = UriUtil.getFileNameFromPath(resourceReadyUrl);
        return fileName.split("\\.")[0];
    }

    /**
     * limit(1) is applied in the query, so at most the first matching contract is loaded.
     */
    public ContractListBean getContractByGoodsId(int id) {
        List<ContractListBean> items = DbManager.getInstance().getDaoSession().getContractListBeanDao().queryBuilder()
                .limit(1)
                .where(ContractListBeanDao.Properties.GoodsId.eq(id))
                .list();
        if (items != null && items.size() > 0) {
            return items.get(0);
        }
        return null;
    }

    /**
     * Same single-row lookup, matched on ContractType.
     */
    public ContractListBean getContractByType(int type) {
        List<ContractListBean> items = DbManager.getInstance().getDaoSession().getContractListBeanDao().queryBuilder()
                .limit(1)
                .where(ContractListBeanDao.Properties.ContractType.eq(type))
                .list();
        if (items != null && items.size() > 0) {
            return items.get(0);
        }
        return null;
    }

    /**
     * Loads the table when the cache is null or empty, then scans in list order and returns the
     * first row whose goodsId matches, or null.
     */
    public VoiceCardResourceItem getVoiceCardByGoodsId(int goodsId) {
        // 如果内存中没有数据，从数据库中查询
        if (this.voiceCardResources == null || this.voiceCardResources.size() == 0) {

            this.voiceCardResources = DbManager.getInstance().getDaoSession().getVoiceCardResourceItemDao().loadAll();

        }
        if (this.voiceCardResources == null) {
            return null;
        }
        for (VoiceCardResourceItem resourceItem : this.voiceCardResources) {
            if (resourceItem.getGoodsId() == goodsId) {
                return resourceItem;
            }
        }
        return null;

    }

    /**
     * Reads the table fresh instead of using voiceCardResources, whose cache onResourceUpdated has
     * just cleared.
     */
    public final void downloadAllVoiceCards() {
        List<VoiceCardResourceItem> voiceCardResources = DbManager.getInstance().getDaoSession().getVoiceCardResourceItemDao().loadAll();
        if (voiceCardResources == null || voiceCardResources.size() <= 0) {
            return;
        }
        downloadVoiceCardResources(voiceCardResources);
    }

    /**
     * Skips files already present in the download directory and fetches the rest with an empty
     * tag.
     */
    public final void downloadVoiceCardResources(List<VoiceCardResourceItem> backgroundContents) {
        for (VoiceCardResourceItem item : backgroundContents) {
            File file = new File(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(item.getVoiceCardResource()));
            if (file.exists()) {
                Logger.log(TAG,"背景资源已经存在:" + item.getVoiceCardResource() );
                continue;
            }
            downloadFile(item.getVoiceCardResource(), StoragePaths.getDownloadDir(), "");
        }
    }

    /**
     * Returns the tag whose ID equals id. If none matches, it falls back to the first tag of that
     * room type. It returns null only when the room type or its tag list is missing.
     */
    public RoomTypeTagItemBean.TagInfoBeansBean findRoomTagInfo(int roomType, String id) {
        RoomTypeTagItemBean roomTypeTagItemBean = findRoomTypeTag(roomType);
        if (roomTypeTagItemBean == null || roomTypeTagItemBean.getTagInfoBeans() == null || roomTypeTagItemBean.getTagInfoBeans().size() == 0) {
            return null;
        }
        for (RoomTypeTagItemBean.TagInfoBeansBean bean : roomTypeTagItemBean.getTagInfoBeans()) {
            if (bean.getRoomTagId().equals(id)) {
                return bean;
            }
        }
        return roomTypeTagItemBean.getTagInfoBeans().get(0);
    }

    /**
     * Searches the cached list from getRoomTypeTags and returns the first entry with that
     * roomType, or null.
     */
    public RoomTypeTagItemBean findRoomTypeTag(int roomType) {
        List<RoomTypeTagItemBean> roomTypeTagItemBeans = getRoomTypeTags();
        for (RoomTypeTagItemBean bean : roomTypeTagItemBeans) {
            if (bean.getRoomType() == roomType) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Reloads the topic table on every call and searches each topic's talk list in order. It
     * returns the first talk with a matching talkId, or null.
     */
    public TopicItemBean.TopicBean findTopicTalk(int talkId) {
        List<TopicItemBean> topicItems = getTopicItems();
        if (topicItems == null || topicItems.size() == 0) {
            return null;
        }
        for (TopicItemBean topicItemBean : topicItems) {
            if (topicItemBean.talkList != null && topicItemBean.talkList.size() != 0) {
                for (TopicItemBean.TopicBean talk : topicItemBean.talkList) {
                    if (talkId == talk.talkId) {
                        return talk;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Entries with an empty resource or an existing file are skipped. levelTotal rises before each
     * downloadFile call, so taskEnd can compare levelDone against the final total. The "level" tag
     * routes the file to the level directory.
     */
    public final void downloadLevelResources(List<LevelItemBean.LevelContentBean> levelContentBeanList) {
        for (LevelItemBean.LevelContentBean item : levelContentBeanList) {
            if (TextUtils.isEmpty(item.levelResource)) {
                continue;
            }
            File file = new File(StoragePaths.getLevelDir() + "/" + UriUtil.getFileNameFromPath(item.levelResource));
            if (file.exists()) {
                Logger.log(TAG,"等级资源已经存在:" +item.levelName);
                continue;
            }
            //发起某一个等级资源下载的时候，总任务数目+1
            this.levelTotal++;
            downloadFile(item.levelResource, StoragePaths.getLevelDir(), "level");
        }
    }

    /**
     * Only active entries are considered, and files already in the download directory are skipped.
     */
    public final void downloadBackgrounds(List<BackgroundItemBean.BackgroundContentBean> backgroundContents) {
        for (BackgroundItemBean.BackgroundContentBean item : backgroundContents) {
            if (!item.isActive()) {
                continue;
            }
            File file = new File(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(item.backgroundSvga));
            if (file.exists()) {
                Logger.log(TAG,"背景资源已经存在:" + item.backgroundSvga );
                continue;
            }
            downloadFile(item.backgroundSvga, StoragePaths.getDownloadDir(), "");
        }
    }
}
