/*
 * Describes a face group by name, icon, description and a list of FaceResourceInfo entries. Each
 * entry becomes an EmojInfo through toEmojInfo. FaceConverter lets greenDAO keep the entry list in
 * one text column as JSON pieces joined by "-:_", and splits them back on read.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import com.branebex.kuoquan.lantaren.bean.EmojInfo;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FacetemBean {

    public String name;
    public String icon;
    public String description;
    List<FaceResourceInfo> faceResourceInfoList;

    public FacetemBean(String name, String icon, String description, List<FaceResourceInfo> faceResourceInfoList) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.faceResourceInfoList = faceResourceInfoList;
    }

    /**
     * Returns a fresh empty ArrayList when the list is null, so callers can iterate at once; items
     * added to that fresh list are not kept by the bean.
     */
    public List<FaceResourceInfo> getFaceResourceInfoList() {
        return this.faceResourceInfoList == null ? new ArrayList<>() : faceResourceInfoList;

    }

    public FacetemBean() {
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaceResourceInfoList(List<FaceResourceInfo> faceResourceInfoList) {
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class FaceResourceInfo {
        public int code;

        public String name;
        public long time;
        public String description;
        public String pic;
        public String ioc;
        public String svga;
        public int type;
        public int showType;

        public EmojInfo toEmojInfo() {
            // Each call marks the result online, maps code to the emoji id and maps ioc to its
            // picture.
            EmojInfo info = new EmojInfo();
            info.setOnline(true);
            info.setEmojId(code);
            info.setEmojName(name);
            info.setEmojPic(ioc);
            // A set pic becomes the animation either way. The type is 1 only when pic ends in
            // "gif" or "png", and the check is case-sensitive, so "a.PNG" gives 0. An empty or
            // null pic leaves both unset.
            if (!TextUtils.isEmpty(pic)) {
                if (pic.endsWith("gif") || pic.endsWith("png")) {
                    info.setAnim(pic);
                    info.setEmojType(1);
                } else {
                    info.setAnim(pic);
                    info.setEmojType(0);
                }
            }
            // The cast keeps the low 32 bits of time, so values above Integer.MAX_VALUE wrap.
            info.setResultShowTime((int) time);
            return info;

        }
    }

    public static class FaceConverter implements PropertyConverter<List<FaceResourceInfo>, String> {
        @Override
        public List<FaceResourceInfo> convertToEntityProperty(String databaseValue) {
            // A null or empty column reads back as null, not as an empty list.
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            } else {
                // split drops trailing empty strings, so the separator written after the last item
                // adds no empty piece. Each parse result is added without a null check.
                List<String> infos = Arrays.asList(databaseValue.split("-:_"));
                List<FaceResourceInfo> list = new ArrayList<>();
                if (infos.size() > 0) {
                    for (String info : infos) {
                        list.add(JsonUtil.fromJson(info, FaceResourceInfo.class));
                    }
                }
                return list;
            }
        }

        @Override
        public String convertToDatabaseValue(List<FaceResourceInfo> entityProperty) {
            if (entityProperty == null || entityProperty.size() == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                for (FaceResourceInfo faceResourceInfo : entityProperty) {
                    sb.append(JsonUtil.toJson(faceResourceInfo)).append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
