/*
 * Loads a user's level list from UserLevelSource and shows it on the view through runOnView.
 * loadLevels takes an explicit user id, while refresh uses the signed-in user's id from
 * SessionManager. Both go through loadUserLevels.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.UserLevelContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserLevelBean;

import go.UserLevelSource;

import app.session.SessionManager;

import observer.ResultObserver;

import java.util.List;

public class UserLevelPresenter extends BasePresenter2<UserLevelContract.View2> implements UserLevelContract.Presenter {

    public UserLevelContract.Model model;

    public UserLevelPresenter(UserLevelContract.View2 view) {
        super(view);
        model = new UserLevelSource();
    }

    @Override
    public void loadLevels(String userId) {
        loadUserLevels(userId);
    }

    @Override
    public void refresh() {
        //获取等级
        loadUserLevels(SessionManager.getInstance().getSelfUser() != null ? String.valueOf(SessionManager.getInstance().getSelfUser().userId) : "");
    }

    public final void loadUserLevels(String userId) {
        //加载网络
        model.fetchUserLevel(userId, new ResultObserver<List<UserLevelBean>>() {
            @Override
            public void onSuccess(List<UserLevelBean> list) {
                runOnView(view -> view.showLevels(list));
            }

            @Override
            public void onApiError(ApiException apiException) {
                // An error passes only its code to showCurrentLevel; the list view is not updated.
                runOnView(view -> view.showCurrentLevel(apiException.getCode()));
            }
        });
    }
}
