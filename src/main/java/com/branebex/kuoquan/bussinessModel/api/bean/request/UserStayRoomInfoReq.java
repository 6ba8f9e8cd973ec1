/*
 * Request body carrying a list of user id strings, stored as the reference passed in.
 */
package com.branebex.kuoquan.bussinessModel.api.bean.request;

import java.util.List;

public class UserStayRoomInfoReq {

    private List<String> userIdList;

    public UserStayRoomInfoReq(List<String> idList) {
        this.userIdList = idList;
    }
}
