/*
 * Declares the friend-list roles: the Model delivers a FriendInfoBean list through a
 * ResultObserver, and the View shows it.
 */
package app.contract;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 好友列表
 */
public interface FriendListContract {

    interface Model {

        /**
         * 查询好友列表
         */
        void queryFriendList(ResultObserver<List<FriendInfoBean>> observer);

    }

    interface Presenter {

        /**
         * 获取好友列表
         */
        void fetchFriendList();
    }

    interface View2 extends BaseView {

        /**
         * 显示好友列表
         */
        void showFriendList(List<FriendInfoBean> friends);

        /**
         * Separate hook for the empty case, apart from showFriendList.
         */
        void showFriendEmpty();

    }
}
