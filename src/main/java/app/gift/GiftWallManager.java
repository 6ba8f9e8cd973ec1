/*
 * Serves the base, notify and high gift-wall lists from the first gift-wall record in the local
 * database. Each getter loads its list on demand when the list is null or empty. Only entries with
 * showStatus 1 are kept, and each kept entry gets its goods data from GoodsManager. Results stay
 * in fields, so later calls reuse a list until it comes back empty.
 */
package app.gift;

import com.branebex.kuoquan.common.bean.GiftWallItemBean;

import app.cache.DbManager;

import java.util.ArrayList;
import java.util.List;

public class GiftWallManager {
    public static final GiftWallManager instance = new GiftWallManager();

    public static GiftWallManager getInstance() {
        return instance;
    }

    public List<GiftWallItemBean.GiftWallItemData> baseGifts;
    public List<GiftWallItemBean.GiftWallItemData> highGifts;
    public List<GiftWallItemBean.GiftWallItemData> notifyGifts;

    /**
     * Type codes are 0 for base, 1 for notify and 2 for high. A list with no shown entries stays
     * empty or null, so it is read from the database again on every call.
     */
    public List<GiftWallItemBean.GiftWallItemData> getBaseGifts() {
        if (this.baseGifts == null || baseGifts.size() == 0) {
            loadGifts(0);
        }
        return baseGifts;
    }

    public List<GiftWallItemBean.GiftWallItemData> getHighGifts() {
        if (this.highGifts == null || highGifts.size() == 0) {
            loadGifts(2);
        }
        return highGifts;
    }

    public List<GiftWallItemBean.GiftWallItemData> getNotifyGifts() {
        if (this.notifyGifts == null || notifyGifts.size() == 0) {
            loadGifts(1);
        }
        return notifyGifts;
    }

    /**
     * Reads the database on each call and fills only the field that matches giftType; an unknown
     * type or a missing record leaves every field unchanged.
     */
    public final void loadGifts(int giftType) {
        GiftWallItemBean wallItemBean = fetchWallBean();
        if (wallItemBean == null) {
            return;
        }
        switch (giftType) {
            case 0:
                this.baseGifts = filterShown(wallItemBean.baseGiftList);
                break;
            case 2:
                this.highGifts = filterShown(wallItemBean.highGiftList);
                break;
            case 1:
                this.notifyGifts = filterShown(wallItemBean.notifyGiftList);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for a null or empty input and otherwise a new list. The goods lookup is written
     * onto the item objects themselves.
     */
    public final List<GiftWallItemBean.GiftWallItemData> filterShown(List<GiftWallItemBean.GiftWallItemData> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        List<GiftWallItemBean.GiftWallItemData> result = new ArrayList<>();
        for (GiftWallItemBean.GiftWallItemData giftWallItemData : list) {
            if (giftWallItemData.showStatus == 1) {
                // 绑定实际礼物
                giftWallItemData.goodsData = GoodsManager.getInstance().findGoods(giftWallItemData.goodsId);
                result.add(giftWallItemData);
            }
        }

        return result;
    }

    /**
     * Uses only the first row the DAO loads, and returns null when the table is empty.
     */
    public final GiftWallItemBean fetchWallBean() {
        List<GiftWallItemBean> giftWallItemBeans = DbManager.
                getInstance().
                getDaoSession().
                getGiftWallItemBeanDao().loadAll();

        if (giftWallItemBeans != null && giftWallItemBeans.size() > 0) {
            GiftWallItemBean first = giftWallItemBeans.get(0);
            return first;
        }
        return null;

    }
}
