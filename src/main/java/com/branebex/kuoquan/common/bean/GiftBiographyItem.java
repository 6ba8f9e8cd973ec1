/*
 * Holds a goods id, lock level, lock description and lock count, plus a comparator that orders
 * items by lock level.
 */
package com.branebex.kuoquan.common.bean;

import java.util.Comparator;

public class GiftBiographyItem {

    public int goodsId;
    public String lockDesc;
    public int lockLevel;
    public int lockNum;

    /**
     * Parameters run goodsId, lockLevel, lockDesc, lockNum, not the field order; swapping the int
     * arguments still compiles.
     */
    public GiftBiographyItem(int goodsId, int lockLevel, String lockDesc, int lockNum) {
        this.goodsId = goodsId;
        this.lockLevel = lockLevel;
        this.lockDesc = lockDesc;
        this.lockNum = lockNum;
    }

    public GiftBiographyItem() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getLockDesc() {
        return lockDesc;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLockDesc(String lockDesc) {
        this.lockDesc = lockDesc;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }


    public static class CompareByLevel implements Comparator<GiftBiographyItem> {

        @Override
        public int compare(GiftBiographyItem o1, GiftBiographyItem o2) {
            // Orders ascending by lockLevel, so levels 3, 1, 2 become 1, 2, 3. Integer.compare
            // avoids the overflow a subtraction could hit on extreme values.
            return Integer.compare(o1.lockLevel, o2.lockLevel);
        }
    }
}
