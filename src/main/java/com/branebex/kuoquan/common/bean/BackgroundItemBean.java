/*
 * Groups background entries into three lists filled from JSON with numeric keys. BackListConverter
 * stores each list as one string of per-entry JSON and reads it back. BackgroundContentBean
 * describes one entry, and its isActive check looks only at the suffix of backgroundSvga.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Background lists keyed by SerializedName "1" to "3". Any list is null unless set.
 */
public class BackgroundItemBean {

    @SerializedName("1")
    public List<BackgroundContentBean> splashBackList;

    @SerializedName("2")
    public List<BackgroundContentBean> roomBgList;

    @SerializedName("3")
    public List<BackgroundContentBean> userDetailBackList;

    public static class BackgroundContentBean {

        public long createTime;
        public String id;
        public int backgroundStatus;
        public String backgroundIcon;
        public String backgroundSvga;
        public int backgroundType;
        public int sort;
        public String linkUrl;

        /**
         * Only a non-empty backgroundSvga ending in ".mp4" counts, and the match is case
         * sensitive: "bg.mp4" gives true, while "bg.MP4" or "bg.svga" give false. Null gives false
         * because TextUtils.isEmpty is checked before endsWith could throw.
         */
        public boolean isActive() {
            return !TextUtils.isEmpty(backgroundSvga) && backgroundSvga.endsWith(".mp4");
        }
    }

    // Stores the list as JSON entries joined by "-:_"
    public static class BackListConverter implements PropertyConverter<List<BackgroundContentBean>, String> {
        @Override
        public String convertToDatabaseValue(List<BackgroundContentBean> entityProperty) {
            // Null and empty lists both become "", which reads back as null rather than as an
            // empty list.
            if (entityProperty == null || entityProperty.size() == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (BackgroundContentBean contentBean : entityProperty) {
                sb.append(JsonUtil.toJson(contentBean));
                // Every entry, the last included, is followed by the separator. The reader splits
                // on it, so it must not occur inside an entry's JSON.
                sb.append("-:_");
            }
            return sb.toString();
        }

        @Override
        public List<BackgroundContentBean> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            }
            // String.split drops the empty piece after the trailing separator, so "{a}-:_" yields
            // one entry, not two.
            List<String> strList = Arrays.asList(databaseValue.split("-:_"));
            List<BackgroundContentBean> result = new ArrayList<>();
            if (strList.size() > 0) {
                for (String s : strList) {
                    result.add(JsonUtil.fromJson(s, BackgroundContentBean.class));
                }
            }
            return result;
        }
    }

    /**
     * Keeps the passed list references without copying; the no-arg constructor leaves all three
     * null.
     */
    public BackgroundItemBean(List<BackgroundContentBean> splashBackList, List<BackgroundContentBean> roomBgList, List<BackgroundContentBean> userDetailBackList) {
        this.splashBackList = splashBackList;
        this.roomBgList = roomBgList;
        this.userDetailBackList = userDetailBackList;
    }

    public BackgroundItemBean() {
    }

    public List<BackgroundContentBean> getRoomBgList() {
        return roomBgList;
    }

    public List<BackgroundContentBean> getSplashBackList() {
        return splashBackList;
    }

    public List<BackgroundContentBean> getUserDetailBackList() {
        return userDetailBackList;
    }

    public void setRoomBgList(List<BackgroundContentBean> roomBgList) {
        this.roomBgList = roomBgList;
    }

    public void setSplashBackList(List<BackgroundContentBean> splashBackList) {
        this.splashBackList = splashBackList;
    }

    public void setUserDetailBackList(List<BackgroundContentBean> userDetailBackList) {
        this.userDetailBackList = userDetailBackList;
    }
}
