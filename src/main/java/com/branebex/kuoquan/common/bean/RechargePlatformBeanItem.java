/*
 * Maps the JSON keys "2" and "3" onto the weixinTags and alipayTags fields, each a PayTags holding
 * a list of strings. RechargePlatformConverter stores one PayTags as its raw strings, each
 * followed by "-:_", without JSON, and builds a fresh PayTags on read.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RechargePlatformBeanItem {
    @SerializedName("2")
    public PayTags weixinTags;
    @SerializedName("3")
    public PayTags alipayTags;

    public RechargePlatformBeanItem(PayTags weixinTags, PayTags alipayTags) {
        this.weixinTags = weixinTags;
        this.alipayTags = alipayTags;
    }

    public RechargePlatformBeanItem() {

    }

    public PayTags getAlipayTags() {
        return alipayTags;
    }

    public PayTags getWeixinTags() {
        return weixinTags;
    }

    public void setAlipayTags(PayTags alipayTags) {
        this.alipayTags = alipayTags;
    }

    public void setWeixinTags(PayTags weixinTags) {
        this.weixinTags = weixinTags;
    }

    public static class PayTags {
        public List<String> tags;
    }

    public static class RechargePlatformConverter implements PropertyConverter<PayTags, String> {

        @Override
        public String convertToDatabaseValue(PayTags entityProperty) {
            // A null PayTags, a null tag list and an empty list all store as the empty string,
            // which reads back as null rather than an empty PayTags.
            if (entityProperty == null || entityProperty.tags == null || entityProperty.tags.size() == 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (String veryOne : entityProperty.tags) {
                // Tags are written as they are, so ["a","b"] becomes "a-:_b-:_".
                builder.append(veryOne);
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public PayTags convertToEntityProperty(String databaseValue) {

            if (TextUtils.isEmpty(databaseValue))
                return null;

            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<String> entityList = new ArrayList<>();

            // split drops trailing empty pieces, so "a-:_b-:_" reads back as exactly "a" and "b".
            if (list.size() > 0) {
                for (String str : list) {
                    entityList.add(str);
                }
            }

            PayTags payTags = new PayTags();
            payTags.tags = entityList;

            return payTags;
        }
    }
}
