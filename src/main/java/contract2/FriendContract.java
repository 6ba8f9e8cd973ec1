package contract2;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import app.base.BaseView;

import observer.ResultObserver;

/**
 * 好友相关信息获取与操作契约接口。
 */
public interface FriendContract {

    /**
     * 好友信息加载接口。
     */
    interface FriendInfoLoader {
        /**
         * 加载指定好友的信息。
         *
         * @param userId 好友的用户ID
         * @param observer 结果观察者，用于接收异步操作的结果回调
         */
        void loadFriendInfo(int userId, ResultObserver<FriendInfoBean> observer);
    }

    /**
     * 好友操作接口。
     */
    interface FriendAction {
        /**
         * 删除指定的好友。
         *
         * @param userId 好友的用户ID
         */
        void removeFriend(int userId);
    }

    /**
     * 好友数据展示接口。
     */
    interface FriendView extends BaseView {
        /**
         * 显示一般性消息。
         *
         * @param message 要显示的消息内容
         */
        void showMessage(String message);

        /**
         * 显示警告消息。
         *
         * @param message 要显示的警告消息内容
         */
        void showWarning(String message);
    }
}
