package com.branebex.kuoquan.level.bean;

import java.util.List;

/**
 * The rewards of one noble level: the level and the goods it gives.
 */
public class NobleRewardInfo {
    public int level;
    public List<NobleRewardItem> reward;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<NobleRewardItem> getReward() {
        return reward;
    }

    public void setReward(List<NobleRewardItem> reward) {
        this.reward = reward;
    }

    public static class NobleRewardItem {
        public int goodsId;
        public String name;
        public String pic;
        public int num;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
