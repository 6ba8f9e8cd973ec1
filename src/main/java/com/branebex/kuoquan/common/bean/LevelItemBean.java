/*
 * Holds level tables as four lists of LevelContentBean, filled from JSON whose keys "1", "2", "3"
 * and "6" map onto the wealth, charm, noble and vip lists through Gson's SerializedName.
 * LevelContentBean is one level entry with its score values and a Reward array. LevelComparator
 * orders entries by level, and LevelListConverter flattens a list into one database string and
 * back. The stored string is each entry's JsonUtil JSON followed by the "-:_" marker.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LevelItemBean {
    @SerializedName("1")
    public List<LevelContentBean> wealthList;
    @SerializedName("2")
    public List<LevelContentBean> charmList;
    @SerializedName("3")
    public List<LevelContentBean> nobleLevelList;
    @SerializedName("6")
    public List<LevelContentBean> vipLevelList;

    public LevelItemBean(List<LevelContentBean> wealthList, List<LevelContentBean> charmList, List<LevelContentBean> nobleLevelList, List<LevelContentBean> vipLevelList) {
        this.wealthList = wealthList;
        this.charmList = charmList;
        this.nobleLevelList = nobleLevelList;
        this.vipLevelList = vipLevelList;
    }

    public LevelItemBean() {
    }

    public List<LevelContentBean> getCharmList() {
        return charmList;
    }

    public List<LevelContentBean> getNobleLevelList() {
        return nobleLevelList;
    }

    public List<LevelContentBean> getVipLevelList() {
        return vipLevelList;
    }

    public List<LevelContentBean> getWealthList() {
        return wealthList;
    }

    public void setCharmList(List<LevelContentBean> charmList) {
        this.charmList = charmList;
    }

    public void setNobleLevelList(List<LevelContentBean> nobleLevelList) {
        this.nobleLevelList = nobleLevelList;
    }

    public void setVipLevelList(List<LevelContentBean> vipLevelList) {
        this.vipLevelList = vipLevelList;
    }

    public void setWealthList(List<LevelContentBean> wealthList) {
        this.wealthList = wealthList;
    }

    public static class LevelContentBean {
        public int levelStage;
        public String levelStageName;
        public int level;
        public int levelType;
        public String levelName;
        public String levelResource;
        public String levelResourceV2;
        public int levelScore;
        public int levelStayScore;
        public Reward[] reward;
        public long expireTime;
    }

    public static class Reward {
        public long expireTime;
        public int goodsId;
        public int goodsType;
        public int num;
    }

    public static class LevelComparator implements Comparator<LevelContentBean> {
        @Override
        public int compare(LevelContentBean o1, LevelContentBean o2) {
            // Boxes o1.level to use Integer.compareTo, giving ascending order: levels 3 and 5
            // compare as negative, so level 3 sorts first.
            return Integer.valueOf(o1.level).compareTo(o2.level);
        }
    }

    public static class LevelListConverter implements PropertyConverter<List<LevelContentBean>, String> {

        @Override
        public String convertToDatabaseValue(List<LevelContentBean> list) {
            // Null and empty lists both become the empty string. On reading back, that empty
            // string yields null, not an empty list.
            if (list == null || list.size() == 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (LevelContentBean levelListBean : list) {
                builder.append(JsonUtil.toJson(levelListBean));
                // The marker follows every entry, the last one included, so two entries A and B
                // give "A-:_B-:_".
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<LevelContentBean> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            }
            // String.split drops trailing empty pieces, so the final marker adds no empty element:
            // "A-:_B-:_" splits into just A and B.
            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<LevelContentBean> levelBeanList = new ArrayList<>();
            if (list.size() > 0) {
                for (String str : list) {
                    levelBeanList.add(JsonUtil.fromJson(str, LevelContentBean.class));
                }
            }
            return levelBeanList;
        }

    }
}
