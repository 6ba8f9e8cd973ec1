/*
 * Profile-page gift entry that turns a server gift-wall item into display fields and tells the
 * detail list which row kind to use. getInfo copies ids, price, picture, notice type and show
 * order from the item and its nested goods data; getItemType maps the notice type onto one of
 * three gift row kinds, and CompareBySort orders entries by show order.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.common.bean.GiftBiographyItem;
import com.branebex.kuoquan.common.bean.GiftWallItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.Comparator;
import java.util.List;

public class GiftWallInfo implements UserDetailItem {
    /**
     * Values of goodsNoticeType; any value other than 1 or 2 falls through to the low gift row.
     */
    public static final int GOOD_LEVEL_DEFAULT = 0;
    public static final int GOOD_LEVEL_NOTIFY = 1;
    public static final int GOOD_LEVEL_HIGH_NOTIFY = 2;

    public int goodsId;
    public String goodsName;
    public int goodsType;
    public int goodsPrice;
    public String goodsPic;
    public int getNum;
    public UserInfo firstSendUser;
    public List<GiftBiographyItem> biographyList;
    public int goodsNoticeType;
    public int goodsCurrentType;
    public int goodsLockLevel;
    public int needActiveStatus;
    public int goodsShowSort;
    public int customizableStatus;

    /**
     * getNum, firstSendUser, biographyList and goodsLockLevel are not filled here and keep their
     * defaults; data.goodsData must be non-null or this throws NullPointerException.
     */
    public static GiftWallInfo getInfo(GiftWallItemBean.GiftWallItemData data) {
        GiftWallInfo info = new GiftWallInfo();
        info.goodsId = data.goodsId;
        GoodsItemBean goodsData = data.goodsData;
        info.goodsType = goodsData.goodsType;
        info.goodsPic = goodsData.goodsIoc;
        info.goodsPrice = goodsData.goodsWorth;
        info.goodsName = goodsData.goodsName;
        info.goodsNoticeType = goodsData.goodsNoticeType;
        info.goodsShowSort = data.order;
        info.goodsCurrentType = goodsData.goodsCurrentType;
        info.needActiveStatus = data.needActiveStatus;
        info.customizableStatus = data.customizableStatus;
        return info;
    }

    @Override
    public Short getItemType() {
        // Notice type 2 maps to 1005 and 1 to 1006, so under CompareByItemType high-notify gifts
        // come before notify gifts, which come before all others at 1007.
        switch (goodsNoticeType) {
            case GOOD_LEVEL_NOTIFY:
                return ITEM_TYPE_GIFT_NOTIFY;
            case GOOD_LEVEL_HIGH_NOTIFY:
                return ITEM_TYPE_GIFT_HIGH_NOTIFY;
            default:
                return ITEM_TYPE_GIFT_LOW;
        }
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    public static class CompareBySort implements Comparator<GiftWallInfo> {
        @Override
        public int compare(GiftWallInfo o1, GiftWallInfo o2) {
            // Arguments are swapped, so larger show-order values come first: sorts 3 and 7 give 7
            // then 3.
            return Integer.compare(o2.goodsShowSort, o1.goodsShowSort);
        }
    }
}
