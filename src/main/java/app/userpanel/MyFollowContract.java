/*
 * Declares a follow-list contract in which the model loads a MyFollowRespBean and the view shows
 * it or an empty state.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface MyFollowContract {
    interface MyFollowPresenter {

        void cancelFollow(long mMaxId);
    }

    interface MyFollowModel {

        /**
         * Takes a single long value, the same type cancelFollow receives, with a typed observer
         * for the response.
         */
        void loadMyFollows(long mMaxId, ResultObserver<MyFollowRespBean> observer);
    }

    interface MyFollowView extends BaseView {
        void showFollowEmpty();

        void showFollows(MyFollowRespBean data);


    }
}
