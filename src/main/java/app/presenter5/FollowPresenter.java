/*
 * Runs two requests against one FollowRoomApiImpl model for a follow-list view. onFollowRefresh
 * fetches the followed rooms and shows them, or shows the empty state on error. onFollowCount
 * sends an unfollow for one room id and switches the loading indicator. Every view call is wrapped
 * in a ViewAction and given to dispatch.
 */
package app.presenter5;

import app.bridge2.FollowRoomApiImpl;
import app.userpanel.FollowListContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import observer.ResultObserver;

/**
 * 关注列表的数据逻辑
 */
public class FollowPresenter extends BasePresenter2<FollowListContract.FollowListView>
        implements FollowListContract.FollowListPresenter {

    public FollowListContract.FollowListModel model;

    public FollowPresenter(FollowListContract.FollowListView view) {
        super(view);
        model = new FollowRoomApiImpl();
    }

    @Override
    public void onFollowRefresh() {
        // The observer is typed to the RoomShowInfoBean list that the view takes, so the data
        // reaches showFollowRooms without a cast.
        model.requestFollowRooms(new ResultObserver<List<MyFollowRespBean.RoomShowInfoBean>>() {

            @Override
            public void onSuccess(final List<MyFollowRespBean.RoomShowInfoBean> data) {
                dispatch(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void run(FollowListContract.FollowListView view) {
                        view.showFollowRooms(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void run(FollowListContract.FollowListView view) {
                        view.showFollowEmpty();
                    }
                });
            }
        });
    }

    /**
     * roomId is passed to requestUnfollow unchanged.
     */
    @Override
    public void onFollowCount(int roomId) {
        // With the raw ResultObserver, onSuccess receives a plain Object, which is ignored.
        // Success calls hideFollowLoading and an API error calls showFollowLoading, and the error
        // code is not used.
        model.requestUnfollow(roomId, new ResultObserver() {

            @Override
            public void onSuccess(Object data) {
                dispatch(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void run(FollowListContract.FollowListView view) {
                        view.hideFollowLoading();
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(new ViewAction<FollowListContract.FollowListView>() {
                    @Override
                    public void run(FollowListContract.FollowListView view) {
                        view.showFollowLoading();
                    }
                });
            }
        });
    }

}
