/*
 * Lists followed rooms through UserApi2.getViewHistory and handles unfollow through
 * deleteViewHistory, which receives the client value; both report to the given observer.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.FollowListContract;
import observer.ResultObserver;

public class FollowRoomApiImpl
        implements FollowListContract.FollowListModel {
    @Override
    public void requestFollowRooms(ResultObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer) {
        UserApi2.getViewHistory(observer);
    }

    @Override
    public void requestUnfollow(int client, ResultObserver observer) {
        UserApi2.deleteViewHistory(client, observer);
    }
}
