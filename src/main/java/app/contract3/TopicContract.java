package app.contract3;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for checking, saving and removing a topic.
 */
public interface TopicContract {
    interface TopicCall {

        /**
         * The check result comes back as an Integer.
         */
        void checkTopic(int roomId, String type, ResultObserver<Integer> callback);


        /**
         * startTime is passed as a String.
         */
        void saveTopic(int type, String startTime, String keyword, ResultObserver callback);


        void removeTopic(int type, String limit, ResultObserver callback);
    }

    interface TopicActions {

        /**
         * Same name as TopicCall.saveTopic but a different parameter list.
         */
        void saveTopic(int loadingState, String limit, String type);

        void loadTopic();


        void resetTopic();
    }

    interface TopicView extends BaseView {

        void showTopicSaved();


        void showTopicError(int userId, String roomId);


        void showTopic(String type);


        void showTopicRemoved();


        void showTopicReset();


        void showTopicCount(int userId);
    }
}
