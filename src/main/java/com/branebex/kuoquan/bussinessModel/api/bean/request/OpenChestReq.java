/*
 * Request body for opening a chest: the chosen content ids, kept as the caller's list reference,
 * plus the pack id.
 */
package com.branebex.kuoquan.bussinessModel.api.bean.request;

import java.util.List;

public class OpenChestReq {

    private List<String> goodsPackContentIds;
    private int goodsPackId;

    public OpenChestReq(List<String> content, int packId) {
        this.goodsPackContentIds = content;
        this.goodsPackId = packId;
    }
}
