package app.contract3;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for checking, saving and removing a topic.
 */
public interface TopicContract {
    interface TopicCall {

        /**
         * Ends the owner's invite round; 1 means it ended.
         */
        void getRandomButton(int roomId, String roomType, ResultObserver<Integer> callback);

        void sendInvitation(int roomId, String roomType, String userId, ResultObserver callback);

        /**
         * Starts the owner's invite round.
         */
        void sendRandomInvitation(int roomId, String roomType, ResultObserver callback);
    }

    interface TopicActions {

        void onRoomOwnerCheck();

        void onRoomOwnerEnd();

        void inviteUser(int roomId, String roomType, String userId);
    }

    interface TopicView extends BaseView {

        /**
         * Inviting userId failed with resultCode.
         */
        void onInviteResult(int resultCode, String userId);

        /**
         * The invite round ended.
         */
        void onInviteStart();

        /**
         * The invite round started and waits for answers.
         */
        void onInviteWaiting();

        void onInviteFailed(int code);

        void onStateRefresh();

        /**
         * userId was invited.
         */
        void onInviteReply(String userId);
    }
}
