/*
 * Mirrors the static-resource payload: each public field holds one resource type, mostly named
 * after the type key its item class returns. Every item extends StaticResourceItem, which pairs
 * the payload's version and data with a type key and a greenDAO DAO. The last applied version per
 * type is kept in shared preferences under "STATIC_RESOURCE_" plus the key. getLastVersion reads
 * it and updateVersion writes it, so it can be compared with the version carried in
 * getCurrentVersion.
 */
package com.branebex.kuoquan.common.bean;

import app.util.SpUtils;

import org.greenrobot.greendao.AbstractDao;

public class StaticResourceBean {


    public VoiceCardResourceBean voice_card_resource;//语音卡片资源配置
    public RoomTypeTagBean voice_type;//房间标签列表

    public RoomRollUpdateBean turntable_room_context;//大转盘数据

    /**
     * T is the parsed data shape, often a list of rows. Subclasses supply the type key and the
     * DAO; getData, by default, just returns the data field.
     */
    public static abstract class StaticResourceItem<T> {
        public String version;
        public T data;

        public abstract String getStaticResourceType();

        public abstract AbstractDao getDbDao();

        /**
         * Delegates to the static helper, so the read side builds its key in one place.
         */
        public String getLastVersion() {
            return StaticResourceBean.getLastVersion(getStaticResourceType());
        }

        public String getCurrentVersion() {
            return version;
        }

        public T getData() {
            return data;
        }

        /**
         * Writes under the same "STATIC_RESOURCE_" prefix that the static getLastVersion reads.
         * Changing the prefix in only one of the two places would make stored versions
         * unreachable.
         */
        public void updateVersion(String version) {
            String key = "STATIC_RESOURCE_" + getStaticResourceType();
            SpUtils.getInstance().putString(key, version);
        }
    }

    public ActivityOpenBean entrance;

    public DressShopBean dress_shop; // 装扮商店
    public GoodsBean goods;// 商品数据
    public HomeBannerBean banner; // app banner
    public HomeVoiceTabBean voice_classify; //首页语音分类
    public LabelBean label;//标签列表
    public PersonalLabelBean personal_label;
    public TopicListBean talk;//话题列表
    public LevelBean level;//等级

    public RechargePlatformBean recharge_platform_config;// 充值平台
    public RechargeListBean recharge_android;// 充值列表
    public GoldShopBean gold_shop;// 金币商店
    public MachineNewBean egg_machine;// 扭蛋机
    public GiftListBean gift;// 礼物
    public UpgradeInfoBean app_android;// app升级
    public WelcomeTemplateBean voice_welcome_template;// 欢迎语
    public RandomDoorBean voice_random;// 房间随机门
    public GameConfigLogic game;// 游戏配置
    public GlobalBean global; // 全局数据
    public ShopNewBean goods_shop;
    public QuotaGiftBean goods_package;
    public IntegralBannerBean banner_integral;
    public IntegralCastBean lucky_house;
    public GiftBiographyBean goods_lock;
    public FaceBean face;
    public FriendIceBean emoticon_list;
    public GiftCastBean goods_cast_list;
    public GiftWallBean goods_wall; // 礼物墙
    public FuncSwitchBean list_switch; // 功能开关
    public GoodsAttrListBean goods_attr;
    public LeaderboardSwitchBean app_custom_function;
    public WelcomeTemplateBean chuan_yun_jian; // 传云箭数据
    public SourceGoldShopSection gold_shop_section;// 金币商店分区
    public DressShopSectionBean dress_shop_section;// 装扮商店分区
    public SourceContractBean contract;// 合约列表
    public PersonalityNewBean personality_dress_up;// 『个性装扮』分区
    public SourceGiftSection gift_section;// 礼物分区
    public BackgroundResourceBean background;// 背景模块
    public RechargeBgBean recharge_bag_android;// 充值礼包
    public PolicyBean yt_policy;//政策

    /**
     * Builds the key as the fixed prefix plus the type, so "talk" becomes "STATIC_RESOURCE_talk".
     */
    public static String getLastVersion(String type) {
        String key = "STATIC_RESOURCE_" + type;
        return SpUtils.getInstance().getString(key);
    }

}
