/*
 * Holds activity entry lists for six placements, filled from JSON with numeric keys and stored in
 * a database column through ActivityItemConverter. A caller with a numeric placement id gets its
 * list by chaining query(queryIntKey(id)). Both steps return null for an unmapped id, so the chain
 * yields null instead of throwing. ActivityItemConverter turns each list into one string of
 * per-entry JSON and parses it back. ActivityEnterItem is the shape of each entry.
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
 * Entry lists per placement. Each list field's SerializedName number is the int that queryIntKey accepts,
 * and each KEY_ constant is the string that query matches to that field.
 */
public class ActivityItemBean {

    /**
     * These six keys are public and not final. Assigning a new value to one changes both what
     * queryIntKey returns and what query matches; the two stay in step only because both read the
     * same field.
     */
    public static String KEY_HOMEENTER = "homeEnter";
    public static String KEY_ROOMHOMEENTER = "roomHomeEnter";
    public static String KEY_ROOMFUNCMENUENTER = "roomFuncMenuEnter";
    public static String KEY_ROOMROOMBLESSINGBAG = "roomRoomBlessingBag";
    public static String KEY_ROOMROOMWONDERFULACTIVITIES = "roomRoomWonderfulActivities";
    public static String KEY_ROOMROOMQUOTAGIFTPACKACTIVITIES = "roomRoomQuotaGiftPackActivities";

    @SerializedName("1")
    public List<ActivityEnterItem> homeEnter;
    @SerializedName("2")
    public List<ActivityEnterItem> roomHomeEnter;
    @SerializedName("3")
    public List<ActivityEnterItem> roomFuncMenuEnter;
    @SerializedName("4")
    public List<ActivityEnterItem> roomRoomBlessingBag;
    /**
     * No field takes the name "5", so under Gson's default handling a "5" key in the incoming JSON
     * is skipped.
     */
    @SerializedName("6")
    public List<ActivityEnterItem> roomRoomWonderfulActivities;
    @SerializedName("7")
    public List<ActivityEnterItem> roomRoomQuotaGiftPackActivities;

    /**
     * Maps a SerializedName number to its string key, e.g. 6 gives "roomRoomWonderfulActivities". Any
     * number other than 1, 2, 3, 4, 6 or 7 gives null.
     */
    public static String queryIntKey(int intKey) {
        String targetKey = null;
        switch (intKey) {
            case 1:
                targetKey = KEY_HOMEENTER;
                break;
            case 2:
                targetKey = KEY_ROOMHOMEENTER;
                break;
            case 3:
                targetKey = KEY_ROOMFUNCMENUENTER;
                break;
            case 4:
                targetKey = KEY_ROOMROOMBLESSINGBAG;
                break;
            case 6:
                targetKey = KEY_ROOMROOMWONDERFULACTIVITIES;
                break;
            case 7:
                targetKey = KEY_ROOMROOMQUOTAGIFTPACKACTIVITIES;
                break;
        }
        return targetKey;
    }

    /**
     * Returns the bean's own list object, not a copy, so adding to or clearing the result changes
     * this bean. Each test is written KEY.equals(strKey), so a null or unknown strKey falls
     * through every branch and gives null. A known key whose field was never set also gives null,
     * e.g. query("homeEnter") on a bean made with the no-arg constructor.
     */
    public List<ActivityEnterItem> query(String strKey) {
        List<ActivityEnterItem> item = null;
        if (KEY_HOMEENTER.equals(strKey)) {
            item = homeEnter;
        } else if (KEY_ROOMHOMEENTER.equals(strKey)) {
            item = roomHomeEnter;
        } else if (KEY_ROOMFUNCMENUENTER.equals(strKey)) {
            item = roomFuncMenuEnter;
        } else if (KEY_ROOMROOMBLESSINGBAG.equals(strKey)) {
            item = roomRoomBlessingBag;
        } else if (KEY_ROOMROOMWONDERFULACTIVITIES.equals(strKey)) {
            item = roomRoomWonderfulActivities;
        } else if (KEY_ROOMROOMQUOTAGIFTPACKACTIVITIES.equals(strKey)) {
            item = roomRoomQuotaGiftPackActivities;
        }
        return item;
    }

    /**
     * Stores each list reference as passed, without copying; the no-arg constructor below leaves
     * all six null.
     */
    public ActivityItemBean(List<ActivityEnterItem> homeEnter, List<ActivityEnterItem> roomHomeEnter, List<ActivityEnterItem> roomFuncMenuEnter, List<ActivityEnterItem> roomRoomBlessingBag, List<ActivityEnterItem> roomRoomWonderfulActivities, List<ActivityEnterItem> roomRoomQuotaGiftPackActivities) {
        this.homeEnter = homeEnter;
        this.roomHomeEnter = roomHomeEnter;
        this.roomFuncMenuEnter = roomFuncMenuEnter;
        this.roomRoomBlessingBag = roomRoomBlessingBag;
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
        this.roomRoomQuotaGiftPackActivities = roomRoomQuotaGiftPackActivities;
    }

    public ActivityItemBean() {
    }

    public List<ActivityEnterItem> getHomeEnter() {
        return homeEnter;
    }

    public List<ActivityEnterItem> getRoomFuncMenuEnter() {
        return roomFuncMenuEnter;
    }

    public List<ActivityEnterItem> getRoomHomeEnter() {
        return roomHomeEnter;
    }

    public List<ActivityEnterItem> getRoomRoomBlessingBag() {
        return roomRoomBlessingBag;
    }

    public List<ActivityEnterItem> getRoomRoomQuotaGiftPackActivities() {
        return roomRoomQuotaGiftPackActivities;
    }

    public List<ActivityEnterItem> getRoomRoomWonderfulActivities() {
        return roomRoomWonderfulActivities;
    }

    public void setHomeEnter(List<ActivityEnterItem> homeEnter) {
        this.homeEnter = homeEnter;
    }

    public void setRoomFuncMenuEnter(List<ActivityEnterItem> roomFuncMenuEnter) {
        this.roomFuncMenuEnter = roomFuncMenuEnter;
    }

    public void setRoomHomeEnter(List<ActivityEnterItem> roomHomeEnter) {
        this.roomHomeEnter = roomHomeEnter;
    }

    public void setRoomRoomBlessingBag(List<ActivityEnterItem> roomRoomBlessingBag) {
        this.roomRoomBlessingBag = roomRoomBlessingBag;
    }

    public void setRoomRoomQuotaGiftPackActivities(List<ActivityEnterItem> roomRoomQuotaGiftPackActivities) {
        this.roomRoomQuotaGiftPackActivities = roomRoomQuotaGiftPackActivities;
    }

    public void setRoomRoomWonderfulActivities(List<ActivityEnterItem> roomRoomWonderfulActivities) {
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
    }

    /**
     * One entry in a placement list. The converter writes and reads it as one JSON object per
     * entry, so every field here becomes part of the stored string.
     */
    public static class ActivityEnterItem {
        public long hiddenTime;
        public String icon;
        public String name;
        public String pic;
        public long showTime;
        public byte showType;
        public String url;
        public String taskId;
    }

    // Stores the list as JSON entries joined by "-:_"
    public static class ActivityItemConverter implements PropertyConverter<List<ActivityEnterItem>, String> {
        @Override
        public String convertToDatabaseValue(List<ActivityEnterItem> entityProperty) {
            // A null list and an empty list both become "". convertToEntityProperty turns "" back
            // into null, so an empty list comes back as null, not as an empty list.
            if (entityProperty == null || entityProperty.size() == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (ActivityEnterItem item : entityProperty) {
                sb.append(JsonUtil.toJson(item));
                // The separator follows every entry, the last included, e.g. two entries give
                // "{...}-:_{...}-:_". The reader splits on the same sequence, so it must not
                // appear inside any entry's JSON.
                sb.append("-:_");
            }
            return sb.toString();
        }

        @Override
        public List<ActivityEnterItem> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            }
            // String.split drops trailing empty strings, so the final separator leaves no blank
            // piece: "{a}-:_{b}-:_" splits into ["{a}", "{b}"].
            List<String> strList = Arrays.asList(databaseValue.split("-:_"));
            List<ActivityEnterItem> result = new ArrayList<>();
            if (strList.size() > 0) {
                for (String s : strList) {
                    // Each piece is parsed on its own and appended, so the new ArrayList keeps the
                    // stored order.
                    result.add(JsonUtil.fromJson(s, ActivityEnterItem.class));
                }
            }
            return result;
        }
    }
}
