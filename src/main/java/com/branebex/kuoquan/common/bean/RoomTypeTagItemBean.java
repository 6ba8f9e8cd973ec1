/*
 * Describes one room type with its name, sort index and tag list. It also acts as the greenDAO
 * property converter that stores that tag list as a single JSON string column. Identity rests on
 * roomType alone, because both equals and hashCode use it.
 */
package com.branebex.kuoquan.common.bean;

import app.util.JsonUtil;

import androidx.annotation.Nullable;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RoomTypeTagItemBean implements PropertyConverter<List<RoomTypeTagItemBean.TagInfoBeansBean>, String> {

    private int roomType;
    private String name;
    private int index;
    private List<TagInfoBeansBean> tagInfoBeans;

    public RoomTypeTagItemBean(int roomType, String name, int index, List<TagInfoBeansBean> tagInfoBeans) {
        this.roomType = roomType;
        this.name = name;
        this.index = index;
        this.tagInfoBeans = tagInfoBeans;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only roomType is compared; name, index and tags are ignored. As a result, a HashSet
        // keeps just one bean per room type.
        return obj instanceof RoomTypeTagItemBean && this.getRoomType() == ((RoomTypeTagItemBean) obj).getRoomType();
    }

    @Override
    public int hashCode() {
        // Returning roomType keeps hashCode consistent with equals, which compares nothing else.
        return roomType;
    }

    @Override
    public String convertToDatabaseValue(List<TagInfoBeansBean> bm) {
        // Serializes the whole tag list into one JSON string for the database column.
        // convertToEntityProperty reverses it by parsing that JSON back into TagInfoBeansBean
        // objects.
        return JsonUtil.toJson(bm);
    }

    @Override
    public List<TagInfoBeansBean> convertToEntityProperty(String databaseValue) {
        return JsonUtil.jsonToArrayList(databaseValue, TagInfoBeansBean.class);
    }

    public RoomTypeTagItemBean() {
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getRoomType() {
        return roomType;
    }

    public List<TagInfoBeansBean> getTagInfoBeans() {
        return tagInfoBeans;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setTagInfoBeans(List<TagInfoBeansBean> tagInfoBeans) {
        this.tagInfoBeans = tagInfoBeans;
    }

    public static class TagInfoBeansBean {

        private String roomTagId;
        private String name;
        private int index;
        private String color;

        public String getTagColor() {
            // For color "a,b" the split gives ["a","b"] and "a" is returned. A color with no comma
            // comes back whole. A string made only of commas splits to an empty array, which gives
            // null.
            String[] colors = color.split(",");
            return colors.length > 0 ? colors[0] : null;
        }

        public String getColor() {
            return color;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getRoomTagId() {
            return roomTagId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomTagId(String roomTagId) {
            this.roomTagId = roomTagId;
        }
    }
}
