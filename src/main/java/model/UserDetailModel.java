package model;

import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.api.UserApi2;
import contract2.UserContract;
import observer.ResultObserver;

/**
 * Loads a user's details (the cached user detail of the server).
 */
public class UserDetailModel implements UserContract.UserDetailLoader {
    @Override
    public void loadUserDetail(String userId, ResultObserver<UserDetailBean> observer) {
        UserApi2.getCacheUserDetail(userId, observer);
    }
}
