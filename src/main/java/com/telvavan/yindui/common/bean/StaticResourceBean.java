/*
 * Gathers one StaticResourceItem per resource type; fields such as talk and voice_type are named
 * after the type key their class returns. Each item carries a version and data, and updateVersion
 * and getLastVersion store and read a version string in PreferenceManager under "STATIC_RESOURCE_"
 * plus that type key.
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

import utils.PreferenceManager;

public class StaticResourceBean {
    public LeaderboardSwitchBean app_custom_function;
    public GiftListBean gift;
    public FriendIceBean emoticon_list;
    public MachineNewBean egg_machine;
    public TopicListBean talk;
    public BackgroundResourceBean background;
    public IntegralBannerBean banner_integral;
    public HomeVoiceTabBean voice_classify;
    public GiftBiographyBean goods_lock;
    public GoldShopBean gold_shop;
    public GiftWallBean goods_wall;
    public RechargeListBean recharge_android;
    public GoodsBean goods;
    public LabelBean label;
    public RandomDoorBean voice_random;
    public IntegralCastBean lucky_house;
    public ActivityOpenBean entrance;
    public HomeBannerBean banner;
    /**
     * chuan_yun_jian uses the same class as voice_welcome_template, so both report type
     * "voice_welcome_template" and share one saved version key.
     */
    public WelcomeTemplateBean chuan_yun_jian;
    public WelcomeTemplateBean voice_welcome_template;
    public UpgradeInfoBean app_android;
    public FaceBean face;
    public RoomTypeTagBean voice_type;
    public LevelBean level;
    public ShopNewBean goods_shop;
    public RoomRollUpdateBean turntable_room_context;
    public FuncSwitchBean list_switch;
    public GlobalBean global;
    public RechargePlatformBean recharge_platform_config;
    public PersonalityNewBean personality_dress_up;
    public GiftCastBean goods_cast_list;
    public PolicyBean yt_policy;
    public PersonalLabelBean personal_label;

    public static abstract class StaticResourceItem<T> {
        public String version;
        public T data;

        /**
         * Returns the version carried with this item's data, which can differ from the one last
         * saved through updateVersion.
         */
        public String getCurrentVersion() {
            return version;
        }

        public T getData(){
            return data;
        }

        public abstract a_2 getDbDao();

        public abstract String getStaticResourceType();

        /**
         * Example: a TopicListBean writes to key "STATIC_RESOURCE_talk".
         */
        public void updateVersion(String version){
            PreferenceManager.getInstance().putString("STATIC_RESOURCE_" +getStaticResourceType(), version);
        }

        public String getLastVersion(){
            return StaticResourceBean.getLastVersion(getStaticResourceType());
        }
    }

    /**
     * Static so a version can be read by type key without an item; the instance method delegates
     * here so both use the same prefix.
     */
    public static String getLastVersion(String key){
        return PreferenceManager.getInstance().getString("STATIC_RESOURCE_" + key);
    }
}
