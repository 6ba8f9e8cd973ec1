/*
 * Declares room topic handling. RoomTopicCall shows or hides the topic, lists the selectable
 * topics, queues one with applyTalk, or makes one current with selectVoiceTalk. RoomTopicActions
 * are the screen's triggers. RoomTopicView gets a success and a failure callback for each of
 * closing, loading, switching and selecting, plus refreshed topics and the talking user.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface RoomTopicContract {
    interface RoomTopicCall {

        /**
         * Shows or hides the room's topic (flag "62").
         */
        void updateTopicFlag(int roomId, int roomType, boolean isOpen, ResultObserver callback);


        void getSelectTalkList(int roomId, int roomType, ResultObserver<List<RoomSelectTopicBean>> callback);


        /**
         * Adds a topic to the room's queue while another is shown.
         */
        void applyTalk(int roomId, int roomType, int talkId, ResultObserver callback);


        /**
         * Makes the topic the one shown.
         */
        void selectVoiceTalk(int roomId, int roomType, int talkId, ResultObserver callback);
    }

    interface RoomTopicActions {

        void loadTopics();

        void closeTalk();

        void switchNextTopic();

        void selectTalk(int talkId);
    }

    interface RoomTopicView extends BaseView {
        void onCloseTalkSuccess();

        void onCloseTalkFailed();

        void onTopicsLoaded(List<RoomSelectTopicBean> topics);

        void onLoadTopicsFailed();

        void onSwitchTopicSuccess();

        void onSwitchTopicFailed();

        /**
         * Both select callbacks carry the talkId, so the view can tell which topic the result
         * belongs to.
         */
        void onSelectTalkSuccess(int talkId);

        void onSelectTalkFailed(int talkId);

        void refreshTopics(List<RoomSelectTopicBean> topics);

        void showTalkUser(UserInfo user);

    }
}
