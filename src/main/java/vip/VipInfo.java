/*
 * Holds one level's data: number and score copied from a LevelItemBean.LevelContentBean, local
 * paths to its two nameplate images, and eight Double values read from the level's permission
 * JSON. Paths and values are only attempted when the bean names a level resource; otherwise they
 * stay null. Fields are public and also have getters and setters, so callers may read or change
 * them either way.
 */
package vip;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.branebex.kuoquan.common.bean.LevelItemBean;

import app.level.LevelUtils;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Locale;

/**
 * 用户等级信息Bean
 *
 */
public class VipInfo {
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public int level;
    public int levelScore;
    public String nameplate;
    public String nameplate_year;
    /**
     * Each stays null when the permission file, its JSON or the matching key is absent.
     */
    public Double normalVipDailyPlusValue;
    public Double yearVipDailyPlusValue;
    public Double nonVipDailyReduceValue;
    public Double purchaseYearVipSendValue;
    public Double likesNum;
    public Double friendHaremPlus;
    public Double customerService;
    public Double yearGiftPackage;

    /**
     * Leaves every field at its default: zero for the ints and null for the rest.
     */
    public VipInfo() {
    }

    public VipInfo(LevelItemBean.LevelContentBean bean) {
        this.level = bean.level;
        this.levelScore = bean.levelScore;
        // A null or empty levelResource skips both the paths and the permission values.
        if (!TextUtils.isEmpty(bean.levelResource)) {
            // Both paths are built from the same resource, using the two nameplate file names.
            this.nameplate = LevelUtils.buildLocalPath(bean.levelResource,
                    String.format(Locale.ENGLISH, VipConstants.NAMEPLATE_FILE, this.level));
            this.nameplate_year = LevelUtils.buildLocalPath(bean.levelResource,
                    String.format(Locale.ENGLISH, VipConstants.NAMEPLATE_YEAR_FILE, this.level));
            // Called from the constructor; being final, it always runs this body, even in a
            // subclass.
            loadVipValues(bean.levelResource);
        }
    }

    /**
     * Can be called again later; when the parsed map is non-empty, each call overwrites all eight
     * values and sets to null any key the new JSON lacks.
     */
    public final void loadVipValues(String levelResource) {
        // Reads permission.txt under the resource's folder through VipConstants.
        String json = VipConstants.readPermissionFile(levelResource);
        try {
            HashMap map = JsonUtil.fromJson(json, HashMap.class);
            // A null result or an empty map leaves every field untouched.
            if (map != null && map.size() > 0) {
                // Each cast needs the value to be a Double; a value of another type throws
                // ClassCastException, which the catch below does not take.
                this.normalVipDailyPlusValue = (Double) map.get(VipConstants.NORMAL_VIP_DAILY_PLUS_VALUE_KEY);
                this.yearVipDailyPlusValue = (Double) map.get(VipConstants.YEAR_VIP_DAILY_PLUS_VALUE_KEY);
                this.nonVipDailyReduceValue = (Double) map.get(VipConstants.NON_VIP_DAILY_REDUCE_VALUE_KEY);
                this.purchaseYearVipSendValue = (Double) map.get(VipConstants.PURCHASE_YEAR_VIP_SEND_VALUE_KEY);
                this.likesNum = (Double) map.get(VipConstants.LIKES_NUM_KEY);
                this.friendHaremPlus = (Double) map.get(VipConstants.FRIEND_HAREM_PLUS_KEY);
                this.customerService = (Double) map.get(VipConstants.CUSTOMER_SERVICE_KEY);
                this.yearGiftPackage = (Double) map.get(VipConstants.YEAR_GIFT_PACKAGE_KEY);
            }
        } catch (JsonSyntaxException e) {
        }
    }

    public Double getCustomerService() {
        return customerService;
    }

    public Double getFriendHaremPlus() {
        return friendHaremPlus;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public Double getLikesNum() {
        return likesNum;
    }

    /**
     * Local path built in the constructor, or null.
     */
    public String getNameplate() {
        return nameplate;
    }

    public String getNameplateYear() {
        return nameplate_year;
    }

    public Double getNonVipDailyReduceValue() {
        return nonVipDailyReduceValue;
    }

    public Double getNormalVipDailyPlusValue() {
        return normalVipDailyPlusValue;
    }

    public Double getPurchaseYearVipSendValue() {
        return purchaseYearVipSendValue;
    }

    public Double getYearGiftPackage() {
        return yearGiftPackage;
    }

    public Double getYearVipDailyPlusValue() {
        return yearVipDailyPlusValue;
    }

    /**
     * Setters replace a single field and touch nothing else.
     */
    public void setCustomerService(Double customerService) {
        this.customerService = customerService;
    }

    public void setFriendHaremPlus(Double friendHaremPlus) {
        this.friendHaremPlus = friendHaremPlus;
    }

    /**
     * setLevel does not rebuild the nameplate paths or reload the permission values for the new
     * level.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setLikesNum(Double likesNum) {
        this.likesNum = likesNum;
    }

    public void setNameplate(String nameplate) {
        this.nameplate = nameplate;
    }

    public void setNameplateYear(String nameplate_year) {
        this.nameplate_year = nameplate_year;
    }

    public void setNonVipDailyReduceValue(Double nonVipDailyReduceValue) {
        this.nonVipDailyReduceValue = nonVipDailyReduceValue;
    }

    public void setNormalVipDailyPlusValue(Double normalVipDailyPlusValue) {
        this.normalVipDailyPlusValue = normalVipDailyPlusValue;
    }

    public void setPurchaseYearVipSendValue(Double purchaseYearVipSendValue) {
        this.purchaseYearVipSendValue = purchaseYearVipSendValue;
    }

    public void setYearGiftPackage(Double yearGiftPackage) {
        this.yearGiftPackage = yearGiftPackage;
    }

    public void setYearVipDailyPlusValue(Double yearVipDailyPlusValue) {
        this.yearVipDailyPlusValue = yearVipDailyPlusValue;
    }

    @Override
    public String toString() {
        // Lists every field, with the two paths in quotes; null values print as null.
        return "VipInfo{" +
                "level=" + level +
                ", levelScore=" + levelScore +
                ", nameplate='" + nameplate + '\'' +
                ", nameplate_year='" + nameplate_year + '\'' +
                ", normalVipDailyPlusValue=" + normalVipDailyPlusValue +
                ", yearVipDailyPlusValue=" + yearVipDailyPlusValue +
                ", nonVipDailyReduceValue=" + nonVipDailyReduceValue +
                ", purchaseYearVipSendValue=" + purchaseYearVipSendValue +
                ", likesNum=" + likesNum +
                ", friendHaremPlus=" + friendHaremPlus +
                ", customerService=" + customerService +
                ", yearGiftPackage=" + yearGiftPackage +
                '}';
    }
}
