package com.branebex.kuoquan.lantaren.bean.resp;

import android.graphics.Bitmap;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the luck-draw wheel shows: the goods, their pictures, descriptions and prices, and which wheel slot each result maps to.
 */
public class LuckGoodsTurntableDatas {
    private ArrayList<Bitmap> bitmaps;
    private ArrayList<String> decs;
    private ArrayList<String> prices;
    private ArrayList<Map.Entry<Integer,Integer>> drawPositionmapping;
    private List<LuckGoodsInfoBean> luckGoodsInfoBeans;

    public ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public ArrayList<String> getDecs() {
        return decs;
    }

    public void setDecs(ArrayList<String> decs) {
        this.decs = decs;
    }

    public ArrayList<String> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<String> prices) {
        this.prices = prices;
    }

    public ArrayList<Map.Entry<Integer,Integer>> getDrawPositionmapping() {
        return drawPositionmapping;
    }

    public void setDrawPositionmapping(ArrayList<Map.Entry<Integer,Integer>> drawPositionmapping) {
        this.drawPositionmapping = drawPositionmapping;
    }

    public List<LuckGoodsInfoBean> getLuckGoodsInfoBeans() {
        return luckGoodsInfoBeans;
    }

    public void setLuckGoodsInfoBeans(List<LuckGoodsInfoBean> luckGoodsInfoBeans) {
        this.luckGoodsInfoBeans = luckGoodsInfoBeans;
    }
}
