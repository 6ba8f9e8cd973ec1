/*
 * Empty-state row for whatever item type the constructor receives, holding the text to show; its
 * data type is always no-data.
 */
package com.branebex.kuoquan.userCenter.bean;

/**
 * 无数据类型
 */
public class UserDetailNoDataBean implements UserDetailItem {

    public short itemType;
    public String noContentData;

    public UserDetailNoDataBean(short itemType, String noContentData) {
        this.itemType = itemType;
        this.noContentData = noContentData;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_NO_DATA;
    }
}
