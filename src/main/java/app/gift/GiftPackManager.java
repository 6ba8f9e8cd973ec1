/*
 * Builds the lists of limited purchase gift packs and tracks which ones the user has already
 * bought. refresh runs the whole sequence: it asks the server whether the feature is enabled,
 * copies the matching activity entries out of the static activity config, rebuilds the packs
 * synchronously, and then asks the server for purchase counts. Each pack joins a bag id taken from
 * an activity entry's url with the stage lists in the global config's JSON and with the quota gift
 * and recharge background entries from StaticResourceManager. Because the packs are rebuilt with
 * bought false, the bought-status request has to come after loadStagePacks, and a user status
 * event repeats only that request.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.common.bean.QuotaGiftItemBean;
import com.branebex.kuoquan.common.bean.RechargeBgItemBean;

import app.api.UserApi2;
import app.event.UserStatusChangedEvent;
import app.goods.StaticResourceManager;
import app.util.ColorUtils;
import app.util.EventBusUtils;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiftPackManager {
    public static GiftPackManager instance;
    /**
     * Source for loadStagePacks; filled only by refresh, so calling loadStagePacks alone reuses
     * the previous entries.
     */
    public List<ActivityItemBean.ActivityEnterItem> activityItems = new ArrayList<>();
    public List<GiftPackItem> highStagePacks;
    public List<GiftPackItem> lowStagePacks;
    /**
     * Set only by a successful fetchEnabled response; until then hasUnboughtPack reports false.
     */
    public boolean enabled = false;
    public long countDownMillis = 0L;
    /**
     * Not cleared at the start of loadStagePacks, so a pack from an earlier load stays here if no
     * entry matches on a later load.
     */
    public GiftPackItem allPack;

    /**
     * Subscribes to EventBus for onEvent; because the instance is a lazy singleton, the
     * subscription lasts for the process.
     */
    public GiftPackManager() {
        lowStagePacks = new ArrayList<>();
        highStagePacks = new ArrayList<>();
        EventBusUtils.register(this);
    }

    public static GiftPackManager getInstance() {
        if (instance == null) {
            instance = new GiftPackManager();
        }
        return instance;
    }

    /**
     * For each activity entry it splits the url on "&" and "=" and keeps the values of the "bagId"
     * and "Android" keys; for example, "bagId=12&Android=p1" gives bag "12" and platform "p1". The
     * bag is matched against the stage_low and stage_high string arrays, and against the optional
     * stage_low_all value, which fills allPack. Any exception, such as a missing array or no
     * recharge background for the platform, ends the whole load: the lists keep what was added so
     * far and are not reversed.
     */
    public void loadStagePacks() {
        try {
            highStagePacks.clear();
            lowStagePacks.clear();
            // The config count is in days; the L suffixes keep the product in long arithmetic,
            // e.g. 3 days gives 259,200,000 ms.
            long millis = StaticResourceManager.getInstance().getGlobalItem().purchase_limitation_stage_count_down * 24L * 60L * 60L * 1000L;
            countDownMillis = millis;
            String purchase_limitation_stage_package = StaticResourceManager.getInstance().getGlobalItem().purchase_limitation_stage_package;
            JSONObject jsonObject = new JSONObject(purchase_limitation_stage_package);
            JSONArray stage_low = jsonObject.getJSONArray("stage_low");
            JSONArray stage_high = jsonObject.getJSONArray("stage_high");
            for (ActivityItemBean.ActivityEnterItem item : activityItems) {
                String url = item.url;
                // A parameter without "=" yields a one-element pair, and reading pair[1] for a
                // matching key throws; that exception is caught by the outer catch.
                String[] params = url.split("&");
                String bagId = "";
                String platform = "";
                for (String param : params) {
                    String[] pair = param.split("=");
                    if ("Android".equals(pair[0])) {
                        platform = pair[1];
                    }
                    if ("bagId".equals(pair[0])) {
                        bagId = pair[1];
                    }
                }
                // At most one low-stage pack is added per activity entry because of the break,
                // even if the bag id appears twice in the array.
                for (int i = 0; i < stage_low.length(); i++) {
                    String s = stage_low.getString(i);
                    if (s.equals(bagId)) {
                        GiftPackItem packItem = new GiftPackItem();
                        packItem.showTime = item.showTime;
                        packItem.hiddenTime = item.hiddenTime;
                        packItem.platform = platform;
                        QuotaGiftItemBean giftItemBean = queryQuotaGift(ColorUtils.parseInt(bagId));
                        packItem.quotaGift = giftItemBean;
                        packItem.bagId = ColorUtils.parseInt(bagId);
                        // Price and background come from the entry's platform value, not from the
                        // bag id, so two bags with the same platform share one price.
                        RechargeBgItemBean rechargeBgItemBean = queryRechargeBg(platform);
                        packItem.currentPrice = rechargeBgItemBean.getCurrentPrice();
                        packItem.originalPrice = rechargeBgItemBean.getOriginalPrice();
                        packItem.rechargeBg = rechargeBgItemBean;
                        lowStagePacks.add(packItem);
                        packItem.index = rechargeBgItemBean.getIndex();
                        break;
                    }
                }
                for (int i = 0; i < stage_high.length(); i++) {
                    String s = stage_high.getString(i);
                    if (s.equals(bagId)) {
                        GiftPackItem packItem = new GiftPackItem();
                        packItem.showTime = item.showTime;
                        packItem.hiddenTime = item.hiddenTime;
                        packItem.platform = platform;
                        QuotaGiftItemBean giftItemBean = queryQuotaGift(ColorUtils.parseInt(bagId));
                        packItem.quotaGift = giftItemBean;
                        packItem.bagId = ColorUtils.parseInt(bagId);
                        RechargeBgItemBean rechargeBgItemBean = queryRechargeBg(platform);
                        packItem.currentPrice = rechargeBgItemBean.getCurrentPrice();
                        packItem.originalPrice = rechargeBgItemBean.getOriginalPrice();
                        packItem.rechargeBg = rechargeBgItemBean;
                        packItem.index = rechargeBgItemBean.getIndex();
                        highStagePacks.add(packItem);
                        break;
                    }
                }
                // optString yields an empty string when the key is absent; when several entries
                // match, the last one becomes allPack.
                String stage_low_all = jsonObject.optString("stage_low_all");
                if (stage_low_all.equals(bagId)) {
                    GiftPackItem packItem = new GiftPackItem();
                    packItem.showTime = item.showTime;
                    packItem.hiddenTime = item.hiddenTime;
                    packItem.platform = platform;
                    QuotaGiftItemBean giftItemBean = queryQuotaGift(ColorUtils.parseInt(bagId));
                    packItem.quotaGift = giftItemBean;
                    packItem.bagId = ColorUtils.parseInt(bagId);
                    RechargeBgItemBean rechargeBgItemBean = queryRechargeBg(platform);
                    packItem.index = rechargeBgItemBean.getIndex();
                    packItem.currentPrice = rechargeBgItemBean.getCurrentPrice();
                    packItem.originalPrice = rechargeBgItemBean.getOriginalPrice();
                    packItem.rechargeBg = rechargeBgItemBean;
                    allPack = packItem;
                }
            }
            // The lists end up in reverse activity order; index is only stored on each item, and
            // nothing here sorts by it.
            Collections.reverse(lowStagePacks);
            Collections.reverse(highStagePacks);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The show/hide window of the first low-stage pack gates the whole check, with strict bounds
     * at both ends. An empty low list makes get(0) throw, which is caught, so the result is false.
     * allPack is never considered here.
     */
    public boolean hasUnboughtPack() {
        if (!enabled) {
            return false;
        }
        try {
            GiftPackItem packItem = lowStagePacks.get(0);
            long currTime = System.currentTimeMillis();
            if ((currTime > packItem.showTime) && (currTime < packItem.hiddenTime)) {
                for (GiftPackItem pack : lowStagePacks) {
                    if (!pack.bought) {
                        return true;
                    }
                }
                for (GiftPackItem pack : highStagePacks) {
                    if (!pack.bought) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }


    /**
     * Despite the parameter name, the value is compared with bagId; low-stage packs are searched
     * first, then high-stage packs, then allPack.
     */
    public GiftPackItem findPackByGoodsId(int goodsId) {
        for (GiftPackItem pack : lowStagePacks) {
            if (goodsId == pack.bagId) {
                return pack;
            }
        }
        for (GiftPackItem pack : highStagePacks) {
            if (goodsId == pack.bagId) {
                return pack;
            }
        }
        return allPack != null && allPack.bagId == goodsId ? allPack : null;
    }

    public long getCountDownMillis() {
        return countDownMillis;
    }

    /**
     * Starts an enabled request whose answer can arrive after this method returns, so enabled may
     * still hold its old value while the packs are rebuilt.
     */
    public void refresh() {
        fetchEnabled();
        activityItems.clear();
        ActivityItemBean activityItem = StaticResourceManager.getInstance().getActivityItem();
        if (activityItem != null) {
            List<ActivityItemBean.ActivityEnterItem> items = activityItem.query(ActivityItemBean.KEY_ROOMROOMQUOTAGIFTPACKACTIVITIES);
            if (items != null && items.size() > 0) {
                for (ActivityItemBean.ActivityEnterItem item : items) {
                    activityItems.add(item);
                }
            }
        }
        loadStagePacks();
        fetchBoughtStatus();
    }

    public final void fetchEnabled() {
        UserApi2.checkUserWhite(new ResultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                enabled = aBoolean;
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * The response is treated as a map from bag id text to a count. Only counts above 1 mark packs
     * as bought, so 2.0 marks a pack and 1.0 does not. Every matching pack in both lists and
     * allPack is marked, and a response of another shape is swallowed by the catch.
     */
    public final void fetchBoughtStatus() {
        UserApi2.getPackageOverCount(new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                try {
                    Map<String, Double> map = (Map<String, Double>) o;
                    Set<Map.Entry<String, Double>> entries = map.entrySet();
                    for (Map.Entry<String, Double> entry : entries) {
                        String s = entry.getKey();
                        int goodsId = ColorUtils.parseInt(s);
                        double v = entry.getValue();
                        if (v > 1) {
                            for (GiftPackItem pack : lowStagePacks) {
                                if (pack.bagId == goodsId) {
                                    pack.bought = true;
                                }
                            }
                            for (GiftPackItem pack : highStagePacks) {
                                if (pack.bagId == goodsId) {
                                    pack.bought = true;
                                }
                            }
                            if (allPack != null && allPack.bagId == goodsId) {
                                allPack.bought = true;
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    public QuotaGiftItemBean queryQuotaGift(int bagId) {
        return StaticResourceManager.getInstance().getQuotaGiftItem(bagId);
    }

    public RechargeBgItemBean queryRechargeBg(String platform) {
        return StaticResourceManager.getInstance().getRechargeBgItem(platform);
    }

    /**
     * Runs on the main thread; it refreshes purchase flags only and does not rebuild the packs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStatusChangedEvent event) {
        fetchBoughtStatus();
    }

    /**
     * A non-static inner class, so each item keeps a reference to the manager that created it.
     */
    public class GiftPackItem {
        public long showTime;
        public long hiddenTime;
        public String platform;
        public RechargeBgItemBean rechargeBg;
        public double currentPrice;
        public double originalPrice;
        public QuotaGiftItemBean quotaGift;
        public int bagId;
        public boolean bought;
        public int index;

        /**
         * Prices are stored in hundredths: 1200 becomes "12", and 1250 becomes "12.5".
         */
        public String getCurrentPriceText() {
            double c = currentPrice / (double) 100;
            if (isWholeNumber(c)) {
                return "" + (int) c;
            } else {
                return "" + c;
            }
        }

        public String getOriginalPriceText() {
            double c = originalPrice / (double) 100;
            if (isWholeNumber(c)) {
                return "" + (int) c;
            } else {
                return "" + c;
            }
        }

        /**
         * No positive double is smaller than Double.MIN_VALUE, so this is true only when c exactly
         * equals its rounded long value.
         */
        public boolean isWholeNumber(double c) {
            double v = c - Math.round(c);
            boolean b = Math.abs(v) < Double.MIN_VALUE;
            return b;
        }
    }
}
