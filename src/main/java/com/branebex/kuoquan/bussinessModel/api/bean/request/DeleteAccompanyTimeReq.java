/*
 * Request body naming the users whose accompany time is to be deleted; it keeps the caller's list
 * reference, with no copy or check.
 */
package com.branebex.kuoquan.bussinessModel.api.bean.request;

import java.util.List;

public class DeleteAccompanyTimeReq {

    private List<String> toUserIds;

    public DeleteAccompanyTimeReq(List<String> toUserIds) {
        this.toUserIds = toUserIds;
    }
}
