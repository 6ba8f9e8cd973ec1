/*
 * Sends two requests to a UserDataSource model and shows their outcomes on the view through
 * runOnView. refresh calls model.logout; onUserIdChanged looks up a user with the given string.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.ProfileContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;

import go.UserDataSource;

import observer.ResultObserver;

public class UserInfoPresenter extends BasePresenter2<ProfileContract.View2> implements ProfileContract.Presenter {

    public ProfileContract.Model model;
    public UserInfoPresenter(ProfileContract.View2 view) {
        super(view);
        model = new UserDataSource();
    }

    @Override
    public void refresh() {
        //退出登录
        model.logout(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                runOnView(ProfileContract.View2::showEmpty);
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.showCoins(apiException.getCode()));
            }
        });
    }

    @Override
    public void onUserIdChanged(String code) {
        // The code argument goes straight to getUserInfo as the lookup key. On error only the code
        // reaches the view, through showLevel.
        model.getUserInfo(code, new ResultObserver<User>() {
            @Override
            public void onSuccess(final User user) {
                runOnView(view -> view.showUserInfo(user));
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.showLevel(apiException.getCode()));
            }
        });
    }

}
