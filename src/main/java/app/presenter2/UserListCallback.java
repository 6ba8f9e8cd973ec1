/*
 * Converts the result into UserInfo objects, sorts them by ascending user type and hands them to
 * the view. On an API error the view only gets onListLoaded, with no list.
 */
package app.presenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import observer.ResultObserver;

import app.contract3.RankUserContract;

public class UserListCallback extends ResultObserver<List<UserInfoRespBean>> {
    private RoomUserListPresenter presenter;

    public UserListCallback(RoomUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onApiError(ApiException e) {
        presenter.runOnView(RankUserContract.RankUserView::onListLoaded);
    }

    @Override
    public void onSuccess(List<UserInfoRespBean> data) {
        // Conversion and sorting run inside the lambda, so they happen only when runOnView invokes
        // it with a view.
        presenter.runOnView(v -> sortAndRender(data, v));
    }

    private void sortAndRender(List<UserInfoRespBean> data, RankUserContract.RankUserView view) {
        List<UserInfo> list = new ArrayList<>();

        for (UserInfoRespBean b : data) {
            list.add(b.toUserInfo());
        }

        // Collections.sort is stable, so users with the same type keep the order the server
        // returned.
        Collections.sort(list, new UserTypeComparator(this));

        view.showUsers(list);
    }

}
