/*
 * Holds one tag list per payment platform, each wrapped in a Jjj. The nested converter flattens a
 * Jjj into one delimited string and rebuilds it. Null maps to null in both directions.
 */
package com.telvavan.yindui.common.bean;

import b8.c_2;

import eq.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 2 微信 3 支付宝
 */
public class RechargePlatformBeanItem {
    @c_2("2")
    public Jjj weixinTags;
    @c_2("3")
    public Jjj alipayTags;

    public RechargePlatformBeanItem(Jjj weixinTags, Jjj alipayTags){
        this.weixinTags = weixinTags;
        this.alipayTags = alipayTags;
    }
    public RechargePlatformBeanItem(){}

    public Jjj getAlipayTags() {
        return alipayTags;
    }

    public Jjj getWeixinTags() {
        return weixinTags;
    }

    public void setAlipayTags(Jjj alipayTags) {
        this.alipayTags = alipayTags;
    }

    public void setWeixinTags(Jjj weixinTags) {
        this.weixinTags = weixinTags;
    }

    public static class Jjj {
        public List<String> tags;
    }

    // Tags are stored as one string, each tag followed by "-:_"
    public static class RechargePlatformConverter implements a_2<Jjj, String> {

        @Override
        public Jjj convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // split reads the delimiter as a regex, but these three characters are literal
                // there, and trailing empty pieces are dropped, so "a-:_b-:_" yields [a, b].
                List<String> list = Arrays.asList(databaseValue.split("-:_"));
                List<String> list1 = new ArrayList<>();
                // Splitting an empty string gives one empty piece, so this check makes "" read
                // back as an empty tag list rather than one holding an empty tag.
                if (!databaseValue.isEmpty()) {
                    for (String sourceList : list) {
                        list1.add(sourceList);
                    }
                }
                Jjj m = new Jjj();
                m.tags = list1;
                return m;
            }
        }

        @Override
        public String convertToDatabaseValue(Jjj entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // Every tag, including the last, is followed by the delimiter; an empty list
                // writes "", which reads back as an empty list.
                for (String source : entityProperty.tags) {
                    sb.append(source);
                    sb.append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
