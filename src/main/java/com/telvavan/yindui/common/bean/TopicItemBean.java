/*
 * A named, colored group of topics, each topic holding a text and an id. TalkListConverter turns
 * the topic list into one string of JSON objects, each followed by "-:_", and parses such a string
 * back, mapping null to null.
 */
package com.telvavan.yindui.common.bean;

import eq.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.JsonUtils;

public class TopicItemBean {

    public String color;
    public String groupName;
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

        public String talk;
        public int    talkId;
    }


    // Each topic is stored as JSON, followed by "-:_"
    public static class TalkListConverter implements a_2<List<TopicBean>, String> {

        @Override
        public List<TopicBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // Trailing empty pieces are dropped by split, so "{A}-:_{B}-:_" yields two JSON
                // pieces, each parsed into a TopicBean.
                List<String> list = Arrays.asList(databaseValue.split("-:_"));
                List<TopicBean> list1 = new ArrayList<>();
                // Without this check an empty string would split into one empty piece and be
                // handed to the JSON parser; here it reads back as an empty list.
                if (!databaseValue.isEmpty()) {
                    for (String sourceList : list) {
                        list1.add(JsonUtils.fromJson(sourceList, TopicBean.class));
                    }
                }
                return list1;
            }
        }

        @Override
        public String convertToDatabaseValue(List<TopicBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // An empty list writes "", which reads back as an empty list rather than null.
                for (TopicBean source : entityProperty) {
                    sb.append(JsonUtils.toJson(source));
                    sb.append("-:_");
                }
                return sb.toString();
            }
        }
    }

}
