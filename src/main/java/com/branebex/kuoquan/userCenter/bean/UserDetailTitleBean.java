/*
 * Title row for one section of the detail list; its data type is always title, so
 * CompareByItemType places it ahead of that section's other rows.
 */
package com.branebex.kuoquan.userCenter.bean;

/**
 * 标题类型
 */
public class UserDetailTitleBean implements UserDetailItem {

    public short itemType;
    public String titleContent;
    public boolean switchIsCheck;
    public int starNum;
    public int totalNum;

    public UserDetailTitleBean(short itemType, String titleContent, int starNum, int totalNum, boolean switchIsCheck) {
        this.itemType = itemType;
        this.titleContent = titleContent;
        this.starNum = starNum;
        this.totalNum = totalNum;
        this.switchIsCheck = switchIsCheck;
    }

    /**
     * Leaves titleContent null, starNum and totalNum at 0 and switchIsCheck false.
     */
    public UserDetailTitleBean(short itemType) {
        this.itemType = itemType;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_TITLE;
    }
}
