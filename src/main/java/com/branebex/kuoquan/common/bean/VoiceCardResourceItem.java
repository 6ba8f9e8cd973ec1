package com.branebex.kuoquan.common.bean;

/**
 * Row pairing a goods id with its resource as one raw string. Nothing in this class turns that
 * string into a VoiceCard.
 */
public class VoiceCardResourceItem {


    /**
     * 节节高资源配置
     */
    public static class VoiceCard {
        /**
         * Each key string equals the VoiceCard field with the same spelling, for example TOPBG is
         * "topBg" for topBg. Renaming a field means changing its key too.
         */
        public static final String TOPBG = "topBg";//节节高皮肤字段背景,
        public static final String MIDDLEBG = "middleBg";//连麦房节节高皮肤字段背景,
        public static final String MIDDLEBGNEW = "middleBgNew";//连麦房节节高皮肤字段背景，新版
        public static final String BOTTOMBG = "bottomBg";//连麦房节节高皮肤字段背景,

        public static final String CARDBG = "cardBg";//房间节节高卡片背景
        public static final String CARDBGHIGH = "cardBgHigh";//房间节节高卡片背景高权重
        public static final String CARDBGMEDIUM = "cardBgMedium";//房间节节高卡片背景中权重
        public static final String CARDBGLOW = "cardBgLow";//房间节节高卡片背景低权重

        public static final String CARDBORDERHIGH = "cardBorderHigh";//房间节节高卡片边框高权重
        public static final String CARDBORDERMEDIUM = "cardBorderMedium";//房间节节高卡片边框中权重
        public static final String CARDBORDERLOW = "cardBorderLow";//房间节节高卡片边框低权重

        public static final String CPBUTTON = "cpButton";//创建节节高/发起连麦 按钮
        public static final String SENDBUTTON = "sendButton";//送他节节高 按钮
        public static final String CONFIG = "config";//配置项
        public static final String ROOMBANNERANIMATION = "roomBannerAnimation";//房间banner动画

        public float bottomNavBgTrans;//主播房底导航透明度

        public String topBg;//节节高皮肤字段背景,
        public String middleBg;//连麦房节节高皮肤字段背景,
        public String middleBgNew;//连麦房节节高皮肤字段背景,
        public String bottomBg;//节节高Bg
        public String bottomNavBgColor;//主播房底导航背景色
        public String roomBannerAnimation;// 房间banner动画
        public String shuliangColor;//节节高语音卡上数量颜色
        public String nichengColor;//昵称颜色
        public String songColor;//送他节节高 颜色
        public String cardBg;//房间节节高卡片背景
        public String cardBgHigh;//房间节节高卡片背景高权重
        public String cardBgMedium;//房间节节高卡片背景中权重
        public String cardBgLow;//房间节节高卡片背景低权重
        public String cardBorderHigh;//房间节节高卡片边框高权重
        public String cardBorderMedium;//房间节节高卡片边框中权重
        public String cardBorderLow;//房间节节高卡片边框低权重
        public String cpButton;//创建节节高/发起连麦 按钮
        public String sendButton;//送他节节高 按钮

        /**
         * Unlike the colour strings above, the theme colour is held as an int.
         */
        public int themeFontColor;//房间主题色
    }


    public VoiceCardResourceItem() {
    }

    public VoiceCardResourceItem(int goodsId, String voiceCardResource) {
        this.goodsId = goodsId;
        this.voiceCardResource = voiceCardResource;
    }

    public VoiceCardResourceItem(int goodsId, String voiceCardResource, int download, String goodsResourceWap) {
        this.goodsId = goodsId;
        this.voiceCardResource = voiceCardResource;
        this.download = download;
        this.goodsResourceWap = goodsResourceWap;
    }

    int goodsId;
    String voiceCardResource;
    /** 0 while the card's resources are not to be used (not downloaded); CardDecorationInfo then shows none. */
    int download;
    /** The card's second resource pack for the new room style ("wap"), if it has one. */
    String goodsResourceWap;

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public String getGoodsResourceWap() {
        return goodsResourceWap;
    }

    public void setGoodsResourceWap(String goodsResourceWap) {
        this.goodsResourceWap = goodsResourceWap;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getVoiceCardResource() {
        return voiceCardResource;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setVoiceCardResource(String voiceCardResource) {
        this.voiceCardResource = voiceCardResource;
    }
}
