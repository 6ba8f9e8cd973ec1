package com.branebex.kuoquan.main.bean;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import java.util.List;

public class RepairSignInfoBean {
    private List<GoodsNumInfoBean> balance;
    private List<SignGoodsInfoBean> signGoods;

    public List<GoodsNumInfoBean> getBalance() {
        return balance;
    }

    public void setBalance(List<GoodsNumInfoBean> balance) {
        this.balance = balance;
    }

    public List<SignGoodsInfoBean> getSignGoods() {
        return signGoods;
    }

    public void setSignGoods(List<SignGoodsInfoBean> signGoods) {
        this.signGoods = signGoods;
    }

    public static class SignGoodsInfoBean {
        private String goodsName;
        private String goodsPic;
        private int goodsType;
        private long userGoodsExpire;
        private int userGoodsNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public long getUserGoodsExpire() {
            return userGoodsExpire;
        }

        public void setUserGoodsExpire(long userGoodsExpire) {
            this.userGoodsExpire = userGoodsExpire;
        }

        public int getUserGoodsNum() {
            return userGoodsNum;
        }

        public void setUserGoodsNum(int userGoodsNum) {
            this.userGoodsNum = userGoodsNum;
        }
    }
}
