/*
 * Serializable view of a sendable item: id, name, picture and lock value.
 */
package com.branebex.kuoquan.shop.bean;

import java.io.Serializable;

public interface SendGoodInfo extends Serializable {
    int getSendGoodsId();

    String getSendGoodsName();

    String getSendGoodsPic();

    int vipLock();
}
