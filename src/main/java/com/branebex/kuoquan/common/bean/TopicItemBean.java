/*
 * Holds one topic group (name, color and its topics) together with a greenDAO converter that packs
 * the topic list into one text column. The converter writes each topic as JSON followed by the
 * "-:_" separator. It reads the column back by splitting on that same separator, so the two
 * methods must agree on it.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TopicItemBean {

    public String groupName;
    public String color;
    public List<TopicBean> talkList;

    public TopicItemBean(String groupName, String color, List<TopicBean> talkList) {
        this.groupName = groupName;
        this.color = color;
        this.talkList = talkList;
    }

    public TopicItemBean() {
    }

    public String getColor() {
        return color;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<TopicBean> getTalkList() {
        return talkList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTalkList(List<TopicBean> talkList) {
        this.talkList = talkList;
    }

    public static class TopicBean {

        public int talkId;
        public String talk;
    }

    public static class TalkListConverter implements PropertyConverter<List<TopicBean>, String> {
        /*
         * 数据转换
         */
        @Override
        public String convertToDatabaseValue(List<TopicBean> list) {
            // Null and empty lists are both stored as an empty string. The reverse direction turns
            // that string into null, not into an empty list.
            if (list == null || list.size() == 0) {
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (TopicBean bean : list) {
                builder.append(JsonUtil.toJson(bean));
                // The separator follows every entry, including the last. String.split drops the
                // trailing empty piece, so "x-:_y-:_" gives back exactly two entries.
                builder.append("-:_");
            }

            return builder.toString();
        }

        /*
         * 逆转换
         */
        @Override
        public List<TopicBean> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            }

            // split takes a regular expression, but "-:_" contains no special characters, so it
            // matches literally.
            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<TopicBean> results = new ArrayList<>();
            if (list.size() > 0) {
                for (String str : list) {
                    results.add(JsonUtil.fromJson(str, TopicBean.class));
                }
            }

            return results;
        }
    }
}
