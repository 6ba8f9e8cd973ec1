/*
 * Declares the followed-rooms roles: the Presenter's fetch takes no arguments, and the Model
 * delivers a FollowRoomBean list through a ResultObserver. The View shows either the list or only
 * its size.
 */
package app.contract;

import com.branebex.kuoquan.main.bean.FollowRoomBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 关注房间
 */
public interface FollowRoomContract {

    interface Model {

        /**
         *查询关注房间
         */
        void queryFollowRooms( ResultObserver<List<FollowRoomBean>> observer);

    }

    interface Presenter {

        /**
         * 获取关注房间
         * */
        void fetchFollowRooms();
    }

    interface View2 extends BaseView {

        /**
         * 显示关注房间的数量
         * */
        void showFollowCount(int size);
        /**
         * 显示 关注房间列表
         * */
        void showFollowRooms(List<FollowRoomBean> bean);

    }
}
