/*
 * Describes one room type with a display name, an index and its tags, and also converts a tag list
 * to JSON text and back through JsonUtils. Identity rests on the roomType number alone.
 */
package com.telvavan.yindui.common.bean;

import e.k0_2;

import eq.a_2;

import java.util.List;

import utils.JsonUtils;

public class RoomTypeTagItemBean implements a_2<List<RoomTypeTagItemBean.TagInfoBeansBean>, String> {

    private int            index;
    private String         name;
    private int            roomType;
    private List<TagInfoBeansBean> tagInfoBeans;

    /**
     * Parameters come in roomType, name, index order, unlike the field order above.
     */
    public RoomTypeTagItemBean(int roomType, String name, int index, List<TagInfoBeansBean> list){
        this.roomType = roomType;
        this.name = name;
        this.index = index;
        this.tagInfoBeans = list;
    }

    /**
     * Only roomType is compared, so two items with the same type but different names or tags are
     * equal, and a set keeps just one of them.
     */
    @Override
    public boolean equals(@k0_2 Object obj) {
        if (obj instanceof RoomTypeTagItemBean){
            return this.getRoomType() == ((RoomTypeTagItemBean) obj).getRoomType();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return roomType;
    }

    public RoomTypeTagItemBean(){}

    /**
     * The converter methods read no instance state, so any instance, even one built with the empty
     * constructor, can serve as the converter.
     */
    @Override
    public String convertToDatabaseValue(List<TagInfoBeansBean> entityProperty) {
        return JsonUtils.toJson(entityProperty);
    }

    @Override
    public List<TagInfoBeansBean> convertToEntityProperty(String databaseValue) {
        return JsonUtils.fromJsonList(databaseValue, TagInfoBeansBean.class);
    }

    public static class TagInfoBeansBean {

        private int    index;
        private String name;
        private String roomTagId;
        private String color;

        // The first entry of the comma-separated color list
        public String getTagColor(){
            // color must be set before calling; "red,blue" gives "red", and only a value made
            // entirely of commas, such as ",", splits to an empty array and returns null.
            String[] colors = color.split(",");
            if (colors.length > 0){
                return colors[0];
            }
            return null;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoomTagId() {
            return roomTagId;
        }

        public void setRoomTagId(String roomTagId) {
            this.roomTagId = roomTagId;
        }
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
}
