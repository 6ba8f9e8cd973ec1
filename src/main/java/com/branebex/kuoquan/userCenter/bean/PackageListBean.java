/*
 * Gson maps the JSON lists under keys "2" and "3" onto carList and headBeanList; both lists share
 * the PicHeadBean shape for one owned goods item.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PackageListBean {

    @SerializedName("2")
    public List<PicHeadBean> carList;

    @SerializedName("3")
    public List<PicHeadBean> headBeanList;


    public static class PicHeadBean {


        public long expireTime;
        public int goodsId;
        public String goodsIoc;
        public String goodsName;
        public int goodsNum;
        public int goodsState;
        public int goodsType;
        public int userGoodsId;
        public int userId;
    }
}
