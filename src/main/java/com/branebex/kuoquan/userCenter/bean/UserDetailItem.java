/*
 * Row contract for the user detail list: each row reports an item type that groups it into a
 * section and a data type marking it as title, data or no-data.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.Comparator;

public interface UserDetailItem {

    short ITEM_TYPE_TITLE = 500; // 标题类型
    short ITEM_TYPE_NULL = 501; // 空状态

    short ITEM_TYPE_USER_INFO = 1000; // 用户信息
    short ITEM_TYPE_CONTRACT = 1002; // 用户签约
    short ITEM_TYPE_PIC_LIST = 1003; // 用户照片
    short ITEM_TYPE_HIGHLIGHT = 1004; // 高光时刻
    short ITEM_TYPE_GIFT_HIGH_NOTIFY = 1005; // 礼物
    short ITEM_TYPE_GIFT_NOTIFY = 1006;
    short ITEM_TYPE_GIFT_LOW = 1007;

    short DATA_TYPE_TITLE = 1; // 标题对应的类型
    short DATA_TYPE_DATA = 2; // 数据对应的类型
    short DATA_TYPE_NO_DATA = 3; // 无数据对应的类型

    Short getItemType();

    Short getDataType();

    /**
     * Orders ascending by item type, so 500 and 501 rows precede 1000 and above; within one item
     * type a title goes before non-title rows, e.g. title 1004 before data 1004, and other pairs
     * tie.
     */
    class CompareByItemType implements Comparator<UserDetailItem> {
        @Override
        public int compare(UserDetailItem o1, UserDetailItem o2) {
            if (o1.getItemType().equals(o2.getItemType())) {
                boolean firstIsTitle = o1.getDataType() == DATA_TYPE_TITLE;
                boolean secondIsTitle = o2.getDataType() == DATA_TYPE_TITLE;
                if (firstIsTitle != secondIsTitle) {
                    return firstIsTitle ? -1 : 1;
                }
                return 0;
            }
            return o1.getItemType().compareTo(o2.getItemType());
        }
    }
}
