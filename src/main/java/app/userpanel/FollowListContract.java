/*
 * Declares followed-room interfaces: the model delivers a list of RoomShowInfoBean that
 * showFollowRooms accepts as is, and separately unfollows a room by id through an untyped
 * observer; the view also has loading, hide-loading and empty states.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import observer.ResultObserver;

public interface FollowListContract {
    interface FollowListView extends BaseView {
        void showFollowRooms(List<MyFollowRespBean.RoomShowInfoBean> rooms);

        void showFollowLoading();

        void hideFollowLoading();

        void showFollowEmpty();
    }

    interface FollowListPresenter {
        void onFollowRefresh();

        void onFollowCount(int count);
    }

    interface FollowListModel {

        void requestFollowRooms(ResultObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer);

        void requestUnfollow(int roomId, ResultObserver observer);
    }
}
