/*
 * Plain data holder for a roll result: a list of LuckListBean entries, a luckTimes count, two
 * lists of GoodsNumInfoBean counts, an extra-consumption count, a showConsumeDetail value and a
 * LuckTreasureBoxBean statistics block. Apart from getters and setters, the only logic is
 * LuckListBean.createTitleBean. It builds header rows, so one entry type can carry both grade
 * headings and item rows in the same list.
 */
package com.branebex.kuoquan.shop.bean;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class RollResultBean {
    /**
     * Nothing in this class compares showConsumeDetail against these constants, so any int is
     * stored as given.
     */
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_HIDE = 2;
    private int extraConsumeGoodsNum;
    private List<GoodsNumInfoBean> extraNumInfoBeanList;
    private List<GoodsNumInfoBean> goodsNumInfoBeanList;
    private List<LuckListBean> luckList;

    private int luckTimes;

    private int showConsumeDetail;
    private LuckTreasureBoxBean userLuckTreasureBoxStatistic;

    /**
     * Exposes public fields with no accessors. Any field never assigned stays 0 for ints and null
     * for strings.
     */
    public static class LuckTreasureBoxBean {
        public String goodsIco;
        public int goodsId, goodsType, showConsumeDetailWorth, totalWorth, useNum, userId;
        public String goodsName;
    }

    public int getExtraConsumeGoodsNum() {
        return this.extraConsumeGoodsNum;
    }


    /**
     * Returns null until setExtraNumInfoBeanList runs. The same holds for the other list getters.
     */
    public List<GoodsNumInfoBean> getExtraNumInfoBeanList() {
        return this.extraNumInfoBeanList;
    }

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return this.goodsNumInfoBeanList;
    }

    /**
     * Header rows made by createTitleBean can sit in this list beside item rows, so callers tell
     * them apart with isHeaderTitle().
     */
    public List<LuckListBean> getLuckList() {
        return this.luckList;
    }

    public int getLuckTimes() {
        return this.luckTimes;
    }

    public int getShowConsumeDetail() {
        return this.showConsumeDetail;
    }

    public LuckTreasureBoxBean getUserLuckTreasureBoxStatistic() {
        return this.userLuckTreasureBoxStatistic;
    }

    public void setExtraConsumeGoodsNum(int extraConsumeGoodsNum) {
        this.extraConsumeGoodsNum = extraConsumeGoodsNum;
    }

    public void setExtraNumInfoBeanList(List<GoodsNumInfoBean> extraNumInfoBeanList) {
        this.extraNumInfoBeanList = extraNumInfoBeanList;
    }

    public void setGoodsNumInfoBeanList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public void setLuckList(List<LuckListBean> luckList) {
        this.luckList = luckList;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public void setShowConsumeDetail(int showConsumeDetail) {
        this.showConsumeDetail = showConsumeDetail;
    }

    public void setUserLuckTreasureBoxStatistic(LuckTreasureBoxBean userLuckTreasureBoxStatistic) {
        this.userLuckTreasureBoxStatistic = userLuckTreasureBoxStatistic;
    }

    public static class LuckListBean {
        private long createTime;
        private long goodsExpireTime;
        private int goodsGrade;
        private int goodsId;
        private int goodsType;
        private int goodsWorth;
        private boolean headerTitle;
        private String name;
        private int num;
        private String pic;
        private int whereabouts;

        /**
         * Builds a header row in which only goodsGrade and headerTitle are set. Id, type, num and
         * worth stay 0, and name and pic stay null, so check isHeaderTitle() before treating an
         * entry as an item.
         */
        public static LuckListBean createTitleBean(int goodsGrade) {
            LuckListBean luckListBean = new LuckListBean();
            luckListBean.setGoodsGrade(goodsGrade);
            luckListBean.setHeaderTitle(true);
            return luckListBean;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public long getGoodsExpireTime() {
            return this.goodsExpireTime;
        }

        public int getGoodsGrade() {
            return this.goodsGrade;
        }

        /**
         * Boxed form of goodsGrade for places that need an Integer, such as a map key or a
         * compareTo call.
         */
        public Integer getGoodsGradeInteger() {
            return Integer.valueOf(this.goodsGrade);
        }

        public int getGoodsId() {
            return this.goodsId;
        }

        public int getGoodsType() {
            return this.goodsType;
        }

        public int getGoodsWorth() {
            return this.goodsWorth;
        }

        public String getName() {
            return this.name;
        }

        public int getNum() {
            return this.num;
        }

        public String getPic() {
            return this.pic;
        }

        public int getWhereabouts() {
            return this.whereabouts;
        }

        public boolean isHeaderTitle() {
            return this.headerTitle;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGoodsExpireTime(long goodsExpireTime) {
            this.goodsExpireTime = goodsExpireTime;
        }

        public void setGoodsGrade(int goodsGrade) {
            this.goodsGrade = goodsGrade;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsWorth(int goodsWorth) {
            this.goodsWorth = goodsWorth;
        }

        public void setHeaderTitle(boolean headerTitle) {
            this.headerTitle = headerTitle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setWhereabouts(int whereabouts) {
            this.whereabouts = whereabouts;
        }
    }
}
