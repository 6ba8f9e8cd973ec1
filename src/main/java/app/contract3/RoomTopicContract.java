package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for choosing, switching and listing room topics.
 */
public interface RoomTopicContract {
    interface RoomTopicCall {

        /**
         * The close flag selects the switch direction.
         */
        void switchTopic(int type, int roomId, boolean close, ResultObserver callback);


        void selectTopic(int type, int roomId, int topicId, ResultObserver callback);


        /**
         * chosenTopic comes first, matching chooseTopic's single argument.
         */
        void changeTopic(int chosenTopic, int roomId, int topicId, ResultObserver callback);


        /**
         * The result is a plain list of RoomSelectTopicBean.
         */
        void loadTopics(int type, int fromUserId, ResultObserver<List<RoomSelectTopicBean>> callback);
    }

    interface RoomTopicActions {

        void loadTopics();

        void closeTopic();

        void openTopic();

        void chooseTopic(int chosenTopic);
    }

    interface RoomTopicView extends BaseView {
        void showTopicClosed();

        /**
         * showTopics and showSelectTopics take the same list type but are separate callbacks.
         */
        void showTopics(List<RoomSelectTopicBean> holder);
        void showTopicOpened();

        void showTopicChanged();

        void showTopicError(int topicId);

        void showTopicSelected();

        void showTopicSwitched();

        void showSelectTopics(List<RoomSelectTopicBean> userId);

        /**
         * Switch failures use their own callback, separate from showTopicError.
         */
        void showSwitchError(int type);

        void showTopicUser(UserInfo data);

    }
}
