/*
 * Wraps a friend list and a long time value. On each read it makes sure every returned entry has
 * its UserInfo, looking users up in the local store first and requesting missing ones in the
 * background.
 */
package com.branebex.kuoquan.friend.bean.resp;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.util.LocalDbUtils;

import app.api.UserApi2;

import java.util.ArrayList;
import java.util.List;

import observer.ResultObserver;

public class FriendListInfoBean {

    private List<FriendInfoBean> friendList;
    private long time;

    /**
     * Null and empty lists come back unchanged. Otherwise a new list is built on every call.
     * Entries that already have a user pass through. Entries found through LocalDbUtils get that
     * user set on the original object and are included. Entries found nowhere are left out of this
     * result, while a UserApi2 request saves the user locally so that a later call can include
     * them. Errors from that request are ignored.
     */
    public List<FriendInfoBean> getFriendList() {

        if (friendList == null || friendList.size() == 0) {
            return friendList;
        }
        List<FriendInfoBean> allFriendInfoBeen = new ArrayList<>();

        for(FriendInfoBean friendInfoBean : friendList) {

            if(friendInfoBean.getUser() == null) {

                //先从本地查找
                UserInfo userInfo = LocalDbUtils.getUserInfoByUserId(friendInfoBean.getUserId());

                if(userInfo == null) {
                    //然后从请求接口返回
                    UserApi2.getCacheUserDetail(String.valueOf(friendInfoBean.getUserId()),new ResultObserver<UserDetailBean>() {
                        @Override
                        public void onApiError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(UserDetailBean userDetailBean) {
                            //存储到本地
                            LocalDbUtils.saveUserInfo(UserInfo.buildUserDetail(userDetailBean));
                        }
                    });
                } else {
                    friendInfoBean.setUser(userInfo);
                    allFriendInfoBeen.add(friendInfoBean);
                }

            } else {
                allFriendInfoBeen.add(friendInfoBean);
            }
        }

        return allFriendInfoBeen;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
