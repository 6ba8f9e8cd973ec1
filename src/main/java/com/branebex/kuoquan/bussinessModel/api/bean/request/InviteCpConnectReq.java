/*
 * Request body for a CP connect invite: target user ids as strings plus an extra message.
 */
package com.branebex.kuoquan.bussinessModel.api.bean.request;

import java.util.ArrayList;
import java.util.List;

public class InviteCpConnectReq {

    private List<String> userIds;
    private String message_extern;

    public InviteCpConnectReq(List<Integer> userIds, String message) {
        // A null or empty input leaves userIds null rather than empty. Otherwise each Integer goes
        // through String.valueOf, so [7, 12] becomes ["7", "12"] and a null element becomes
        // "null".
        if (userIds != null && !userIds.isEmpty()) {
            this.userIds = new ArrayList<>(userIds.size());
            for (Integer userId : userIds) {
                this.userIds.add(String.valueOf(userId));
            }
        }
        this.message_extern = message;
    }
}
