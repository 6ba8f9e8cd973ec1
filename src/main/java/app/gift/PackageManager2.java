/*
 * Keeps the user's backpack in memory: a flat list of owned goods that reloadPackages rebuilds
 * from the server, at most one highlighted goods-type-26 entry, and two luck-times records.
 * Screens read it through getGroupedPackages, which builds a new LinkedHashMap with one list per
 * tab key, adds level placeholder items, spreads a copy of the flat list by goods type and sorts
 * selected tabs. Equipping and unequipping go through setGoodsInUse, which calls the server,
 * updates the session user's displayed item ids, then reloads the list before notifying the first
 * observer. Count changes go through updatePackage and addPackage, which post PackageChangedEvent
 * on EventBus.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.GlobalItemBean.TabBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;

import androidx.annotation.NonNull;
import app.api.GoodsApi;
import app.api.LantaRenApi;
import app.dialog2.LoadingDialog;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.picture.StaticResourcePresenter;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.ToastHelper;
import org.greenrobot.eventbus.EventBus;
import contract.ResourceContract;
import app.event.LuckTimesChangedEvent;
import events.PackageChangedEvent;
import events.PackageReloadEvent;
import app.userevent.RefreshUserInfoEvent;
import app.level.model.LevelItem;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared through the lazily created instance; every method reads and writes the same packages,
 * highlight and luck fields, so a reload replaces what earlier grouped views were built from.
 */
public class PackageManager2 {

    /**
     * Each key ends with a comma so reloadPackages can join them by plain concatenation into one
     * comma-separated goods-type list, which ends with a trailing comma.
     */
    public static final String allTypeKeys = "2,112,10,14,15,24,";
    public static final String headgearTypeKey = "3,";
    public static final String chatBubbleTypeKey = "6,";
    public static final String voiceCardTypeKey = "116,";
    public static final String goodsSendBannerTypeKey = "118,";
    public static final String miscTypeKey = "26,";
    public static final String carTypeKey = "12,";
    /**
     * Rebuilt from scratch on each successful reload and changed in place by updatePackage and
     * addPackage; lookups by goods id return the first matching entry.
     */
    public List<PackageInfoBean> packages = new ArrayList<>();
    /**
     * reloadPackages clears this and leaves at most one entry, the last goods-type-26 item with a
     * positive count that it meets.
     */
    public ArrayList<PackageInfoBean> highlightedPackages = new ArrayList<>();
    /**
     * Filled by fetchLuckInfoType1 (request type 2) and fetchLuckInfoType2 (request type 3); each
     * stays null until its first successful fetch.
     */
    public UserLuckTimesInfoBean luckInfoType1;
    public UserLuckTimesInfoBean luckInfoType2;

    /**
     * Parsed lazily from the global item's tab_index JSON by getTabs, and parsed again on later
     * calls while it is null or empty.
     */
    public List<TabBean> tabs;
    public static PackageManager2 instance;

    @NonNull
    public static PackageInfoBean toPackageInfo(GoodsItemBean goodsItemBean) {
        PackageInfoBean packageInfoBean = new PackageInfoBean();

        packageInfoBean.setGoodsWorth(goodsItemBean.goodsWorth);
        packageInfoBean.setGoodsId(goodsItemBean.goodsId);
        packageInfoBean.setGoodsIoc(goodsItemBean.goodsIoc);
        packageInfoBean.setGoodsName(goodsItemBean.goodsName);
        packageInfoBean.setGoodsType(goodsItemBean.goodsType);
        packageInfoBean.setGoodsState(goodsItemBean.goodsState);
        packageInfoBean.setGoodsSecondName(goodsItemBean.goodsSecondName);
        packageInfoBean.setGoodsSecondNameState(goodsItemBean.goodsSecondNameState);

        return packageInfoBean;
    }

    /**
     * Created on the first call; later calls return the same object, so all state below is shared
     * across callers.
     */
    public static PackageManager2 getInstance() {
        if (instance == null) {
            instance = new PackageManager2();
        }

        return instance;
    }

    /**
     * Overwrites worth and second-name fields with the local catalog entry for the same goods type
     * and id, so list items show catalog values; items with no catalog entry keep what the server
     * sent and are only logged.
     */
    public void matchGoodsWorth(List<PackageInfoBean> packageInfoBeans) {
        if (packageInfoBeans == null || packageInfoBeans.size() == 0) {
            return;
        }
        for (PackageInfoBean packageInfoBean : packageInfoBeans) {
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(packageInfoBean.getGoodsType(), packageInfoBean.getGoodsId());

            if (goodsItemBean != null) {
                packageInfoBean.setGoodsWorth(goodsItemBean.goodsWorth);
                packageInfoBean.setGoodsSecondName(goodsItemBean.goodsSecondName);
                packageInfoBean.setGoodsSecondNameState(goodsItemBean.goodsSecondNameState);
                Logger.info("MyPackageManager", "packageInfoBean " + packageInfoBean.getGoodsName() + " match worth = " + goodsItemBean.getGoodsWorth());
            } else {
                Logger.info("MyPackageManager", "packageInfoBean " + packageInfoBean.getGoodsName() + " not match");
            }
        }
    }

    /**
     * Expects the map to already hold an empty list for every tab key, because the headgear and
     * voice card lists are fetched and appended to directly.
     */
    public final void addLevelItems(HashMap<String, List<PackageInfoBean>> groupedPackages) {

        /**
         * 财富等级头饰
         */
        int levelOfWealthType = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        // A wealth level of 0 adds a placeholder for the level-1 headgear, marked restricted,
        // state 2 and levelHeadSeat so the sorters put it first; it has no user goods id.
        if (levelOfWealthType == 0) {
            PackageInfoBean bean = new PackageInfoBean();
            int wealthHeadgearId = StaticResourceManager.getInstance().getGlobalItem().findLevelHeadgearId(1);
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(wealthHeadgearId);
            if (goodsItemBean != null) {
                bean.setGoodsIoc(goodsItemBean.getGoodsIoc());
                bean.setGoodsName(goodsItemBean.goodsName);
                bean.setGoodsId(goodsItemBean.goodsId);
                bean.setRestrictedGoods(true);
                bean.levelHeadSeat = true;
                bean.setGoodsState(2);
                bean.setGoodsType(3);
                TabBean headgearTab = getInstance().findTabByGoodsType(3);
                if (headgearTab != null) {
                    groupedPackages.get(headgearTab.getGoodsTypesToKey()).add(bean);
                }
            }
        }

        /**
         * 语音卡
         */
        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobalItem();
        // A level of 0 is looked up as level 1; when that level's stage is below the lowest stage
        // that has a level voice card, a placeholder for that card is added to the goods-type-116
        // tab.
        int levelOfWealth = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        if (LevelManager.getInstance().getWealthLevel(levelOfWealth == 0 ? 1 : levelOfWealth).getStage() < globalItemBean.lowestLevelVoiceCardStage()) {
            int voiceCardId = globalItemBean.findLevelVoiceCardId(globalItemBean.lowestLevelVoiceCardStage());
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(voiceCardId);
            PackageInfoBean bean = new PackageInfoBean();
            if (goodsItemBean != null) {
                LevelItem levelItem = LevelManager.getInstance().findWealthLevelByExp(globalItemBean.lowestLevelVoiceCardStage());
                bean.setGoodsIoc(goodsItemBean.getGoodsIoc());
                // The placeholder name comes from the level item found for the lowest voice-card
                // stage, not from the goods catalog.
                bean.setGoodsName(levelItem.getName());
                bean.setGoodsId(goodsItemBean.goodsId);
                bean.setRestrictedGoods(true);
                bean.levelHeadSeat = true;
                bean.setGoodsState(2);
                bean.setGoodsType(116);
                TabBean voiceCardTab = getInstance().findTabByGoodsType(116);
                if (voiceCardTab != null) {
                    groupedPackages.get(voiceCardTab.getGoodsTypesToKey()).add(bean);
                }
            }
        }
    }

    /**
     * Handles only goods types 2, 112, 17 and 10 and skips others. An item already in the list
     * gets the incoming count added, e.g. held 3 plus incoming 2 gives updateGoodsNum(id, 5). A
     * new item is added with 0 and then set to the incoming count. Any Throwable stops the loop
     * and shows a toast, so entries after the failing one are not applied.
     */
    public void syncGoodsNums(List<GoodsNumInfoBean> nums) {
        try {
            for (final GoodsNumInfoBean num : nums) {
                if (num.getGoodsType() != 2
                        && num.getGoodsType() != 112
                        && num.getGoodsType() != 17
                        && num.getGoodsType() != 10) {
                    continue;
                }
                PackageInfoBean bean = findPackageByGoodsId(num.getGoodsId());

                if (bean == null) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(num.getGoodsType(), num.getGoodsId());
                    if (null == goodsItemBean) {
                        // 本地未找到商品信息，重新加载商品资源后再存包
                        new StaticResourcePresenter(new ResourceContract.ResourcePresenter() {
                            @Override
                            public void onResourceUpdated(String module, boolean success) {
                                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(num.getGoodsType(), num.getGoodsId());
                                if (goodsItemBean != null) {
                                    // Adding with 0 creates the entry first so the following
                                    // updateGoodsNum finds it and sets the absolute count; each of
                                    // the two calls posts its own PackageChangedEvent.
                                    addPackage(goodsItemBean, 0);
                                    PackageInfoBean bean = findPackageByGoodsId(num.getGoodsId());
                                    updateGoodsNum(bean.getGoodsId(), num.getGoodsNum());
                                }
                            }

                            @Override
                            public void onResourceError(String module) {

                            }
                        }).onResourceReady("goods");
                    } else {
                        addPackage(goodsItemBean, 0);
                        bean = findPackageByGoodsId(num.getGoodsId());
                        updateGoodsNum(bean.getGoodsId(), num.getGoodsNum());
                    }
                    continue;
                }
                // For an entry already held the incoming number is a delta added to the current
                // count, while for a new entry it becomes the count directly.
                int newNum = bean.getGoodsNum() + num.getGoodsNum();
                updateGoodsNum(bean.getGoodsId(), newNum);
            }
        } catch (Throwable e) {
            ToastHelper.showShort("资源加载失败，存包失败，请重启应用！");
        }
    }

    /**
     * Puts one empty list per tab, in tab order when the map is a LinkedHashMap; two tabs with the
     * same key would share the later list.
     */
    public final void initTabKeys(HashMap<String, List<PackageInfoBean>> groupedPackages) {
        List<TabBean> tabs = getInstance().getTabs();
        for (TabBean tab : tabs) {
            groupedPackages.put(tab.getGoodsTypesToKey(), new ArrayList<PackageInfoBean>());
        }
    }

    /**
     * State 2 takes the item off; the single observer is notified only after the following reload
     * succeeds.
     */
    public void unequipGoods(int userGoodsId, int goodsId, int goodsType, ResultObserver observer) {
        // 卸下佩戴商品(state=2)
        setGoodsInUse(userGoodsId, 2, goodsId, goodsType, "", observer);
    }

    /**
     * Searches the grouped headgear tab, which can include the level placeholder, and sends one
     * unequip request for each level headgear found, so the observer may be called once per match
     * or not at all. On success it reports the session user's headgearId as set by setGoodsInUse.
     */
    public void unequipLevelHeadgear(ResultObserver<Integer> observer) {
        Map<String, List<PackageInfoBean>> groupedPackages = getGroupedPackages();
        TabBean headgearTab = getInstance().findTabByGoodsType(3);
        List<PackageInfoBean> packageInfoBeans = groupedPackages.get(headgearTab.getGoodsTypesToKey());

        for (PackageInfoBean packageInfoBean : packageInfoBeans) {
            int goodsId = packageInfoBean.getGoodsId();
            if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(goodsId)) {

                unequipGoods(packageInfoBean.getUserGoodsId(), packageInfoBean.getGoodsId(), packageInfoBean.getGoodsType(),
                        new ResultObserver() {
                            @Override
                            public void onApiError(ApiException e) {
                                observer.onApiError(e);
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                observer.onSuccess(SessionManager.getInstance().getSelfUser().headgearId);
                            }
                        });
            }
        }
    }

    /**
     * 设置商品的状态
     *
     * @param userGoodsId  购买商品记录的id
     * @param state        状态（1 使用，2 卸下）
     * @param goodsId      商品id
     * @param goodsType    商品类型
     * @param extra        附加参数
     * @param observerList 首个回调在背包重新加载后收到通知
     */
    public void setGoodsInUse(int userGoodsId, int state, final int goodsId, final int goodsType, String extra, final ResultObserver... observerList) {

        // The loading dialog is dismissed on error, or on success right after the reload request
        // is started, not when the reload finishes.
        LoadingDialog.showLoading();
        GoodsApi.updateGoodsState(userGoodsId, state, extra, new ResultObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                LoadingDialog.dismissLoading();
                // Only the first observer is ever used; further ones are ignored, and with none
                // the result is seen only through events and session fields.
                if (observerList.length > 0) {
                    observerList[0].onApiError(e);
                }
            }

            @Override
            public void onSuccess(Object obj) {

                // 穿戴的商品类型为【头饰、聊天气泡、语音卡、送礼横幅、座驾】时更新本地用户的展示信息
                if (3 == goodsType) {
                    // State 1 stores the goods id as equipped, any other state clears it to 0;
                    // goods types outside these five only trigger the refresh and reload.
                    SessionManager.getInstance().getSelfUser().headgearId = state == 1 ? goodsId : 0;
                } else if (6 == goodsType) {
                    SessionManager.getInstance().getSelfUser().chatBubbleId = state == 1 ? goodsId : 0;
                } else if (116 == goodsType) {
                    SessionManager.getInstance().getSelfUser().voiceCardId = state == 1 ? goodsId : 0;
                } else if (118 == goodsType) {
                    SessionManager.getInstance().getSelfUser().goodsSendBannerId = state == 1 ? goodsId : 0;
                } else if (12 == goodsType) {
                    SessionManager.getInstance().getSelfUser().carId = state == 1 ? goodsId : 0;
                }
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                // The observers are handed on so the first one hears about success only after the
                // backpack list has been fetched again.
                reloadPackages(false, observerList);
                LoadingDialog.dismissLoading();
            }
        });
    }


    /**
     * Sets an absolute count. A count at or below 0 removes an existing entry, e.g.
     * updatePackage(7, 0, true) on an entry holding 4 drops it. A missing entry is created from
     * the catalog only for a positive count, otherwise nothing changes. The event is posted
     * whenever postEvent is true, even when nothing changed.
     */
    public void updatePackage(int goodsId, int goodsNum, boolean postEvent) {
        Logger.debug("MyPackageManager", "updatePackage:" + goodsId + "," + goodsNum);
        PackageInfoBean bean = findPackageByGoodsId(goodsId);

        if (bean != null) {
            bean.setGoodsNum(goodsNum);
            if (bean.getGoodsNum() <= 0) {
                packages.remove(bean);
            }
        } else {
            if (goodsNum > 0) {
                GoodsItemBean goods = GoodsManager.getInstance().findGoods(goodsId);
                bean = toPackageInfo(goods);
                bean.setGoodsNum(goodsNum);
                packages.add(bean);
            }
        }
        if (postEvent) {
            EventBus.getDefault().post(new PackageChangedEvent());
        }
    }

    /**
     * Does nothing without a highlighted item or input. For each highlighted item the first input
     * with the same goods id and type sets its count and also goes through updateGoodsNum, so the
     * flat list entry is updated and an event is posted.
     */
    public void syncVoiceHornNums(ArrayList<VoiceHornResponse> nums) {

        if (getHighlightedPackages() == null) {
            return;
        }
        if (nums == null || nums.size() == 0) {
            return;
        }

        for (int i = 0; i < getHighlightedPackages().size(); ++i) {
            for (int j = 0; j < nums.size(); ++j) {
                if (getHighlightedPackages().get(i).getGoodsId() == nums.get(j).getGoodsId() && getHighlightedPackages().get(i).getGoodsType() == nums.get(j).getGoodsType()) {
                    getHighlightedPackages().get(i).setGoodsNum(nums.get(j).getGoodsNum());
                    updateGoodsNum(nums.get(j).getGoodsId(), nums.get(j).getGoodsNum());
                    break;
                }
            }
        }
    }


    /**
     * Same matching as syncVoiceHornNums but only sets the highlighted bean's count and posts no
     * event; after a reload that bean is also held in packages, so the flat list shows the change.
     */
    public void syncPackageNums(List<GoodsNumInfoBean> nums) {
        if (getHighlightedPackages() == null) {
            return;
        }
        if (nums == null || nums.size() == 0) {
            return;
        }

        for (int i = 0; i < getHighlightedPackages().size(); ++i) {
            for (int j = 0; j < nums.size(); ++j) {
                if (getHighlightedPackages().get(i).getGoodsId() == nums.get(j).getGoodsId() && getHighlightedPackages().get(i).getGoodsType() == nums.get(j).getGoodsType()) {
                    getHighlightedPackages().get(i).setGoodsNum(nums.get(j).getGoodsNum());
                    break;
                }
            }
        }
    }

    /**
     * Adds goodsNum to the entry's count, creating the entry with the catalog's create time when
     * absent; posts PackageChangedEvent on every call, including a goodsNum of 0.
     */
    public void addPackage(GoodsItemBean goods, int goodsNum) {
        Logger.debug("MyPackageManager", "addPackage:" + goodsNum);
        PackageInfoBean goodsItemBean = findPackageByGoodsId(goods.getGoodsId());

        if (goodsItemBean == null) {
            goodsItemBean = toPackageInfo(goods);
            goodsItemBean.setCreateTime(goods.createTime);
            packages.add(goodsItemBean);
        }
        goodsItemBean.setGoodsNum(goodsItemBean.getGoodsNum() + goodsNum);
        EventBus.getDefault().post(new PackageChangedEvent());
    }

    /**
     * 使用商品
     *
     * @param userGoodsId 购买商品记录的id
     */
    public void useGoods(int userGoodsId, int goodsId, int goodsType) {
        // No observer is passed, so the outcome is visible only through the session user fields
        // and the events from the reload.
        setGoodsInUse(userGoodsId, 1, goodsId, goodsType, ""); // 使用商品：state 1
    }

    public void useGoodsWithCallback(int userGoodsId, int goodsId, int goodsType, String extra, ResultObserver observer) {
        setGoodsInUse(userGoodsId, 1, goodsId, goodsType, extra, observer);  // 使用商品：state 1
    }

    /**
     * Mirrors unequipLevelHeadgear with state 1, sending one equip request per level headgear in
     * the grouped headgear tab.
     */
    public void equipLevelHeadgear(ResultObserver<Integer> observer) {
        Map<String, List<PackageInfoBean>> groupedPackages = getGroupedPackages();
        TabBean headgearTab = getInstance().findTabByGoodsType(3);
        List<PackageInfoBean> packageInfoBeans = groupedPackages.get(headgearTab.getGoodsTypesToKey());

        for (PackageInfoBean packageInfoBean : packageInfoBeans) {
            int goodsId = packageInfoBean.getGoodsId();
            if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(goodsId)) {

                useGoodsWithCallback(packageInfoBean.getUserGoodsId(), packageInfoBean.getGoodsId(), packageInfoBean.getGoodsType(), "",
                        new ResultObserver() {
                            @Override
                            public void onApiError(ApiException e) {
                                observer.onApiError(e);
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                observer.onSuccess(SessionManager.getInstance().getSelfUser().headgearId);
                            }
                        });
            }
        }
    }

    /**
     * Returns the name of the first tab whose key equals the given key, or an empty string when
     * none matches.
     */
    public String getTabName(String key) {
        List<TabBean> tabs = getInstance().getTabs();
        for (TabBean tab : tabs) {
            if (tab.getGoodsTypesToKey().equals(key)) {
                return tab.tabName;
            }
        }
        return "";
    }

    /**
     * Prepends luck-times entries to the goods-type-2 tab list, each only when its count is above
     * 0. Type 2 is inserted first and type 1 after it at index 0, so with both present type 1 ends
     * up at the front. The entries carry only a luck type and a count.
     */
    public Map<String, List<PackageInfoBean>> getGroupedPackagesWithLuck() {
        Map<String, List<PackageInfoBean>> groupedPackages = getGroupedPackages();
        TabBean luckTab = getInstance().findTabByGoodsType(2);
        List<PackageInfoBean> packageInfoBeans = luckTab == null ? null : groupedPackages.get(luckTab.getGoodsTypesToKey());

        if (luckInfoType2 != null && luckInfoType2.getLuckTimes() > 0) {
            PackageInfoBean luckType2 = new PackageInfoBean();
            luckType2.setLuckType(2);
            luckType2.setGoodsNum(luckInfoType2.getLuckTimes());
            packageInfoBeans.add(0, luckType2);
        }

        if (luckInfoType1 != null && luckInfoType1.getLuckTimes() > 0) {
            PackageInfoBean luckType1 = new PackageInfoBean();
            luckType1.setLuckType(1);
            luckType1.setGoodsNum(luckInfoType1.getLuckTimes());
            packageInfoBeans.add(0, luckType1);
        }
        return groupedPackages;
    }


    /**
     * Filters a copy of the flat list to beans whose attached goods info has handPaintedStatus 1;
     * beans without goods info are left out.
     */
    public List<PackageInfoBean> getHandPaintedPackages() {
        List<PackageInfoBean> packs = copyPackages();
        List<PackageInfoBean> handpainted = new ArrayList<PackageInfoBean>();

        for (PackageInfoBean packageInfoBean : packs) {
            GoodsItemBean goodsItemBean = packageInfoBean.getGoodsInfo();
            if (goodsItemBean != null && goodsItemBean.handPaintedStatus == 1) {
                handpainted.add(packageInfoBean);
            }
        }
        return handpainted;
    }


    /**
     * Linear scan that returns the first entry with this goods id, or null.
     */
    public PackageInfoBean findPackageByGoodsId(int goodsId) {
        for (PackageInfoBean bean : packages) {
            if (bean.getGoodsId() == goodsId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Builds a new map on every call; the order of steps matters because addLevelItems needs the
     * empty tab lists and the placeholders must be in the lists before sorting.
     */
    public Map<String, List<PackageInfoBean>> getGroupedPackages() {
        HashMap<String, List<PackageInfoBean>> groupedPackages = new LinkedHashMap<String, List<PackageInfoBean>>();
        initTabKeys(groupedPackages);
        addLevelItems(groupedPackages);

        List<PackageInfoBean> packs = copyPackages();

        for (PackageInfoBean packageInfoBean : packs) {
            int itemType = packageInfoBean.getGoodsType();


            Set<Map.Entry<String, List<PackageInfoBean>>> entrySet = groupedPackages.entrySet();
            for (Map.Entry<String, List<PackageInfoBean>> stringListEntry : entrySet) {
                // Splitting ignores the trailing comma, e.g. key "6,116," gives 6 and 116, so an
                // item of type 116 lands in that list; an item whose type is in two tab keys is
                // added to both lists.
                String[] goodsTypeList = stringListEntry.getKey().split(",");
                for (String key : goodsTypeList) {
                    if (ColorUtils.parseInt(key) == itemType) {
                        List<PackageInfoBean> value = stringListEntry.getValue();
                        value.add(packageInfoBean);
                    }
                }
            }

        }

        // Tabs for types 2, 3, 6 and 116 get their main sort and then have level items moved to
        // the front; types 118 and 12 get only the state sort. A Throwable from any step leaves
        // the rest of the tabs unsorted.
        try {
            TabBean tabLucky = getInstance().findTabByGoodsType(2);
            if (null != tabLucky) {
                List<PackageInfoBean> listLucky = groupedPackages.get(tabLucky.getGoodsTypesToKey());
                sortByCreateTime(listLucky);
                sortLevelHeadFirst(listLucky);
            }

            TabBean tabHeadgear = getInstance().findTabByGoodsType(3);
            if (null != tabHeadgear) {
                List<PackageInfoBean> listHeadgear = groupedPackages.get(tabHeadgear.getGoodsTypesToKey());
                sortByState(listHeadgear);
                sortLevelHeadFirst(listHeadgear);
            }

            TabBean tabChatBubble = getInstance().findTabByGoodsType(6);
            if (null != tabChatBubble) {
                List<PackageInfoBean> listChatBubble = groupedPackages.get(tabChatBubble.getGoodsTypesToKey());
                sortByState(listChatBubble);
                sortLevelHeadFirst(listChatBubble);
            }

            TabBean tabVoiceCard = getInstance().findTabByGoodsType(116);
            if (null != tabVoiceCard) {
                List<PackageInfoBean> listVoiceCard = groupedPackages.get(tabVoiceCard.getGoodsTypesToKey());
                sortByState(listVoiceCard);
                sortLevelHeadFirst(listVoiceCard);
            }

            TabBean tabGoodsSentBanner = getInstance().findTabByGoodsType(118);
            if (null != tabGoodsSentBanner) {
                List<PackageInfoBean> listGoodsSentBanner = groupedPackages.get(tabGoodsSentBanner.getGoodsTypesToKey());
                sortByState(listGoodsSentBanner);
            }

            TabBean tabCar = getInstance().findTabByGoodsType(12);
            if (null != tabCar) {
                List<PackageInfoBean> listCar = groupedPackages.get(tabCar.getGoodsTypesToKey());
                sortByState(listCar);
            }
        } catch (Throwable e) {

        }

        return groupedPackages;
    }

    /**
     * Linear scan that returns the first entry with this user goods id, or null.
     */
    public PackageInfoBean findPackageByUserGoodsId(int userGoodsId) {
        for (PackageInfoBean bean : packages) {
            if (bean.getUserGoodsId() == userGoodsId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Returns null when there is no highlighted item, because getHighlightedPackages reports an
     * empty list as null.
     */
    public PackageInfoBean getFirstHighlight() {
        if (getHighlightedPackages() == null) {
            return null;
        }
        return highlightedPackages.get(0);
    }

    /**
     * Gives null instead of an empty list, so callers check for null rather than size.
     */
    public ArrayList<PackageInfoBean> getHighlightedPackages() {
        if (highlightedPackages == null || highlightedPackages.size() == 0) {
            return null;
        }
        return highlightedPackages;
    }

    /**
     * The parsed tabs are cached in the field; when parsing fails or yields nothing, a new empty
     * list is returned and parsing is tried again on the next call.
     */
    public List<TabBean> getTabs() {
        try {
            if (tabs == null || tabs.size() == 0) {
                tabs = JsonUtil.jsonToArrayList(StaticResourceManager.getInstance().getGlobalItem().tab_index, TabBean.class);
            }

            if (tabs != null && tabs.size() != 0) {
                return tabs;
            }
        } catch (Throwable e) {

        }

        return new ArrayList<>();
    }

    /**
     * Starts three independent requests; their results arrive in no fixed order and each posts its
     * own events.
     */
    public void reloadAll() {
        reloadPackages(false);
        fetchLuckInfoType1();
        fetchLuckInfoType2();
    }


    /**
     * Needs at least one tab, because an empty tab list makes the lookup of the last element throw
     * IndexOutOfBoundsException.
     */
    public boolean isLastTab(String s) {
        List<TabBean> tabs = getInstance().getTabs();
        TabBean lastTab = tabs.get(tabs.size() - 1);
        if (lastTab.getGoodsTypesToKey().equals(s)) {
            return true;
        }
        return false;
    }


    /**
     * Returns the first tab in tab order whose goodsTypes contains the type, or null when no tab
     * lists it.
     */
    public TabBean findTabByGoodsType(int goodsType) {
        List<TabBean> tabs = getInstance().getTabs();
        for (TabBean tab : tabs) {
            for (int t : tab.goodsTypes) {
                if (t == goodsType) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * Request type 3 fills luckInfoType2. The flag is true only when a previous record exists with
     * the same count, so LuckTimesChangedEvent(3) is posted on the first result and on every
     * change. Errors leave the old record in place.
     */
    public void fetchLuckInfoType2() {
        LantaRenApi.getLuckTimes(3, new ResultObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                boolean notNull = luckInfoType2 != null && luckInfoType2.getLuckTimes() == data.getLuckTimes();
                setLuckInfoType2(data);
                if (!notNull) {
                    EventBus.getDefault().post(new LuckTimesChangedEvent(3));
                }
            }
        });
    }

    /**
     * 重新拉取背包中的商品
     *
     * @param postEvent 是否发送背包重载事件
     * @param observer  首个回调在加载成功后收到通知
     */
    public void reloadPackages(final boolean postEvent, final ResultObserver... observer) {
        // Requests all goods types from the joined keys. On error nothing is cleared, no event is
        // posted and the observers are never called.
        GoodsApi.getGoodsTypes(allTypeKeys + headgearTypeKey + chatBubbleTypeKey + voiceCardTypeKey + goodsSendBannerTypeKey + miscTypeKey + carTypeKey,
                0, false, new ResultObserver<HashMap>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(HashMap data) {
                        // Both lists are emptied before the response is parsed, so items missing
                        // from the response disappear from the backpack.
                        packages.clear();
                        highlightedPackages.clear();
                        Set keys = data.keySet();
                        for (Object key : keys) {
                            Object infoObj = data.get(String.valueOf(key));
                            if (infoObj == null) {
                                continue;
                            }
                            // Each value in the map is written back to JSON and parsed into beans,
                            // because the response arrives as an untyped map.
                            List<PackageInfoBean> packageInfoBeans = JsonUtil.jsonToArrayList(JsonUtil.toJson(infoObj), PackageInfoBean.class);


                            matchGoodsWorth(packageInfoBeans);
                            // Within one key's list, beans that are not dressed up and share a
                            // goods id are merged into the earliest one, e.g. counts 2 and 3
                            // become 5 and 0, and the zeroed bean is removed below; merging does
                            // not reach across keys.
                            for (int i = 0; i < packageInfoBeans.size(); ++i) {
                                for (int j = i + 1; j < packageInfoBeans.size(); ++j) {
                                    if (!packageInfoBeans.get(i).isDressUp() && !packageInfoBeans.get(j).isDressUp()) {
                                        if (packageInfoBeans.get(i).getGoodsId() == packageInfoBeans.get(j).getGoodsId()) {
                                            packageInfoBeans.get(i).setGoodsNum(packageInfoBeans.get(i).getGoodsNum() + packageInfoBeans.get(j).getGoodsNum());
                                            packageInfoBeans.get(j).setGoodsNum(0);
                                        }
                                    }
                                }

                                // Runs after the merge for index i, so the highlighted bean's
                                // count is final; a later type-26 bean replaces an earlier one.
                                if (packageInfoBeans.get(i).getGoodsType() == 26 && packageInfoBeans.get(i).getGoodsNum() > 0) {
                                    highlightedPackages.clear();
                                    highlightedPackages.add(packageInfoBeans.get(i));
                                }
                            }


                            Iterator<PackageInfoBean> iterator = packageInfoBeans.iterator();
                            while (iterator.hasNext()) {
                                PackageInfoBean next = iterator.next();

                                // Only counts of exactly 0 are removed, which covers merged
                                // duplicates and zero-count items from the server.
                                if (next.getGoodsNum() == 0) {
                                    iterator.remove();
                                }
                            }
                            packages.addAll(packageInfoBeans);
                        }

                        // PackageReloadEvent goes out only on request, PackageChangedEvent after
                        // every successful reload, and only the first observer is told of success
                        // with an empty string.
                        if (postEvent) {
                            EventBus.getDefault().post(new PackageReloadEvent());
                        }
                        EventBus.getDefault().post(new PackageChangedEvent());

                        if (observer.length > 0) {
                            observer[0].onSuccess("");
                        }
                    }
                });
    }

    public void setLuckInfoType1(UserLuckTimesInfoBean luckInfoType1) {
        this.luckInfoType1 = luckInfoType1;
    }

    public void setLuckInfoType2(UserLuckTimesInfoBean luckInfoType2) {
        this.luckInfoType2 = luckInfoType2;
    }

    /**
     * Orders by goods state: state 1 comes before states above 1, and state 2 after any other
     * state, e.g. states 2, 1, 3 sort to 1, 3, 2. With no state rule deciding, a higher catalog
     * grade for o1 puts it first; every other case, and any Throwable such as a missing catalog
     * entry, compares as equal.
     */
    public final void sortByState(List<PackageInfoBean> infos) {
        Collections.sort(infos, new Comparator<PackageInfoBean>() {
            @Override
            public int compare(PackageInfoBean o1, PackageInfoBean o2) {
                try {
                    GoodsItemBean goods1 = GoodsManager.getInstance().findGoods(o1.getGoodsId());
                    GoodsItemBean goods2 = GoodsManager.getInstance().findGoods(o2.getGoodsId());
                    if (o1.getGoodsState() == 1 && o2.getGoodsState() > 1) {
                        return -1;
                    } else if (o1.getGoodsState() == 2 && o2.getGoodsState() != 2) {
                        return 1;
                    } else if (o1.getGoodsState() != 2 && o2.getGoodsState() == 2) {
                        return -1;
                    }
                    /*
                     * 按等级由高到低排序
                     * */
                    if (goods1.getGoodsGrade() > goods2.getGoodsGrade()) {
                        return -1;
                    }
                } catch (Throwable e) {

                }
                return 0;
            }
        });
    }

    /**
     * Larger createTime comes first, so the newest items lead the list.
     */
    public final void sortByCreateTime(List<PackageInfoBean> infos) {
        Collections.sort(infos, new Comparator<PackageInfoBean>() {
            @Override
            public int compare(PackageInfoBean o1, PackageInfoBean o2) {
                try {
                    if (o1.createTime < o2.createTime) {
                        return 1;
                    } else if (o1.createTime > o2.createTime) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Throwable e) {
                    return 0;
                }
            }
        });
    }


    /**
     * Returns -1 whenever o1 is a level headgear or a level placeholder, which moves those items
     * to the front; all other pairs compare as equal.
     */
    public final void sortLevelHeadFirst(List<PackageInfoBean> infos) {
        /*
         * 等级头饰最优先排序
         * */
        Collections.sort(infos, new Comparator<PackageInfoBean>() {
            @Override
            public int compare(PackageInfoBean o1, PackageInfoBean o2) {

                if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(o1.getGoodsId())) {
                    return -1;
                }
                if (o1.isLevelHeadSeat()) {
                    return -1;
                }

                return 0;
            }
        });
    }

    /**
     * Always posts PackageChangedEvent through updatePackage.
     */
    public void updateGoodsNum(int goodsId, int goodsNum) {
        updatePackage(goodsId, goodsNum, true);
    }

    /**
     * Copies only the list; the beans are shared, so changing one bean through a copy also changes
     * it in packages.
     */
    public List<PackageInfoBean> copyPackages() {
        return new ArrayList<>(packages);
    }

    public UserLuckTimesInfoBean getLuckInfoType1() {
        return luckInfoType1;
    }

    public UserLuckTimesInfoBean getLuckInfoType2() {
        return luckInfoType2;
    }

    /**
     * Request type 2 fills luckInfoType1 and posts LuckTimesChangedEvent(2) on the first result or
     * when the count changes; errors leave the old record in place.
     */
    public void fetchLuckInfoType1() {
        LantaRenApi.getLuckTimes(2, new ResultObserver<UserLuckTimesInfoBean>() {

            @Override
            public void onApiError(ApiException e) {
            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                boolean notNull = luckInfoType1 != null && luckInfoType1.getLuckTimes() == data.getLuckTimes();
                setLuckInfoType1(data);
                if (!notNull) {
                    EventBus.getDefault().post(new LuckTimesChangedEvent(2));
                }
            }
        });
    }
}
