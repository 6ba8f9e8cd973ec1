package app.userpanel;

import app.base.BaseView;

import java.util.List;

import observer.ResultObserver;

/**
 * Blocked users are unblocked as a whole list of user ids, and the model reports through an untyped
 * observer.
 */
public interface TagContract {
    interface TagView extends BaseView {
        void showUnblockError(int code);

        void showUsersUnblocked(List<String> userIds);
    }

    interface TagPresenter {
        void unblockUsers(List<String> userIds);
    }

    interface TagModel {
        void requestUnblock(List<String> userIds, ResultObserver observer);
    }
}
