/*
 * Describes one personal label by id, name and type, plus a childrenList of the same type, so
 * labels can nest into a tree. PersonalLabelConverter stores a list of them as JsonUtil JSON
 * chunks, each followed by "-:_", and rebuilds the list on read. Null passes through as null in
 * both directions.
 */
package com.branebex.kuoquan.common.bean;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PersonalLabelItemBean {
    public List<PersonalLabelItemBean> childrenList;
    public int dataId;
    public String labelName;
    public int labelType;

    public PersonalLabelItemBean(List<PersonalLabelItemBean> childrenList, int dataId, String labelName, int labelType) {
        this.childrenList = childrenList;
        this.dataId = dataId;
        this.labelName = labelName;
        this.labelType = labelType;
    }

    public PersonalLabelItemBean() {
    }

    public List<PersonalLabelItemBean> getChildrenList() {
        return childrenList;
    }

    public int getDataId() {
        return dataId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setChildrenList(List<PersonalLabelItemBean> childrenList) {
        this.childrenList = childrenList;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public static class PersonalLabelConverter implements PropertyConverter<List<PersonalLabelItemBean>, String> {

        @Override
        public String convertToDatabaseValue(List<PersonalLabelItemBean> entityProperty) {
            // Null stays null in the database, while an empty list skips the loop and yields the
            // empty string.
            if(entityProperty == null){
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (PersonalLabelItemBean veryOne : entityProperty) {
               builder.append(JsonUtil.toJson(veryOne));
                // Items are written in list order, each followed by the marker, the last one
                // included.
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<PersonalLabelItemBean> convertToEntityProperty(String databaseValue) {

            if(databaseValue == null){
                return null;
            }

            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<PersonalLabelItemBean>entityList = new ArrayList<>();

            // The raw string is tested rather than the split list because "".split returns one
            // empty piece. Without this test an empty string would reach fromJson; with it, the
            // result is an empty list.
            if (!databaseValue.isEmpty()){
                for (String str : list){
                    entityList.add(JsonUtil.fromJson(str, PersonalLabelItemBean.class));
                }
            }

            return entityList;
        }
    }
}
