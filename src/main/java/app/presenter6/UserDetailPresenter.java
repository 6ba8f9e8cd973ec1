/*
 * Fetches a user's details through UserDetailModel for a string user id. The bean goes to
 * showUserDetail and an API error code goes to showFollowState.
 */
package app.presenter6;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import observer.ResultObserver;

import contract2.UserContract;

import model.UserDetailModel;

/**
 * 用户详情
 */
public class UserDetailPresenter extends BasePresenter2<UserContract.UserView> implements UserContract.UserAction {

    public UserContract.UserDetailLoader userModel;

    public UserDetailPresenter(UserContract.UserView view) {
        super(view);
        userModel = new UserDetailModel();
    }

    @Override
    public void followUser(String userId) {
        // The bean is forwarded with no null check, so the view receives whatever the model
        // delivers on success.
        userModel.loadUserDetail(userId, new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean resultBean) {
                runOnView(view -> view.showUserDetail(resultBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showFollowState(exception.getCode()));
            }
        });
    }


}
