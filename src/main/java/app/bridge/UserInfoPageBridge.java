/*
 * Implements UserInfoPageContract.UserInfoPageCall with bodies that make no request and never call
 * their observer, so a caller waiting on loadPage, followUser or removeUser gets no onSuccess or
 * onError from this class.
 */
package app.bridge;

import app.contract3.UserInfoPageContract;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;

import observer.ResultObserver;

/**
 * UserInfoPageBridge
 *
 * All three calls are intentionally left empty.
 */
public class UserInfoPageBridge implements UserInfoPageContract.UserInfoPageCall {

    @Override
    public void loadPage(int from, int to, int position,
                                ResultObserver<UserInfoPageRespBean> callback) {
    }

    @Override
    public void followUser(int from, int to, UserInfo userInfo,
                                 ResultObserver<Integer> callback) {
    }

    @Override
    public void removeUser(int roomId, ResultObserver callback) {
    }
}
