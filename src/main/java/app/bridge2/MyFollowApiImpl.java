/*
 * Loads the follow list for a user id by passing it, with an observer typed for MyFollowRespBean,
 * to UserApi2.getFollowList.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import app.api.UserApi2;
import app.userpanel.MyFollowContract;
import observer.ResultObserver;

public class MyFollowApiImpl
        implements MyFollowContract.MyFollowModel {
    @Override
    public void loadMyFollows(long userId, ResultObserver<MyFollowRespBean> resultObserver) {
        UserApi2.getFollowList(userId, resultObserver);
    }
}
