/*
 * Declares a message list contract whose model has no ResultObserver at all: loadMessages returns
 * its list and getUnreadCount its int directly to the caller, while the view shows a count, an
 * empty state or one item by position.
 */
package app.contract2;

import com.branebex.kuoquan.chat.bean.MessageListBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import java.util.List;

import app.base.BaseView;

public interface MessageListContract {

    interface MessageListView extends BaseView {
        void showMessageCount(int count);
        void showEmptyMessages();
        void showMessageItem(int pos);
    }

    interface MessageListModel {
        /**
         * The int draw is the only argument, and the list is returned synchronously.
         */
        List<MessageListBean> loadMessages(int draw);
        void saveFriends(List<FriendInfoBean> friends);
        void markMessage(String id, boolean success);
        void deleteMessage(int total);
        void selectMessage(int total);
        void clearMessages();
        int getUnreadCount();
    }
}
