/*
 * Declares the chat history roles. A sender loads the history with another user, either whole
 * through a BeanObserver or page by page through a ResultObserver. An action deletes one message,
 * and a view receives single items or a whole history.
 */
package contract2;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.base.BaseView;

import observer.BeanObserver;
import observer.ResultObserver;

/**
 * 聊天记录相关信息获取与操作契约接口。
 */
public interface CustomChatContract {

    /**
     * 聊天数据请求接口。
     */
    interface CustomChatSender {
        /**
         * @param otherCid 对方用户ID
         * @param observer 结果观察者，用于接收异步操作的结果回调
         */
        void loadChatHistory(String otherCid, CustomChatHistoryBean history, BeanObserver observer);

        /**
         * @param otherCid 对方用户ID
         * @param observer 结果观察者，用于接收异步操作的结果回调
         */
        void loadChatHistoryPage(String otherCid, CustomChatHistoryBean history, ResultObserver observer);
    }

    /**
     * 聊天操作接口。
     */
    interface CustomChatAction {
        /**
         * @param otherCid 对方用户ID
         */
        void deleteChatMessage(String otherCid, CustomChatHistoryBean item, boolean ownerCheck);
    }

    /**
     * 聊天数据展示接口。
     */
    interface CustomChatView extends BaseView {
        /**
         * ownerCheck is the same kind of boolean flag that deleteChatMessage takes, and it is
         * passed alongside an untyped extra.
         */
        void showChatItem(int type, CustomChatHistoryBean item, boolean ownerCheck, Object extra);

        void showChatHistory(CustomChatHistoryBean history, boolean local);
    }
}
