/*
 * The model follows a user id and reports through an Object-typed observer, while the view
 * receives a success signal or a new int state.
 */
package app.userpanel;

import app.base.BaseView;
import observer.ResultObserver;

public interface FollowContract {

    interface FollowView extends BaseView {
        void showFollowSuccess();

        void onFollowChanged(int state);
    }

    interface FollowPresenter {

        void unfollowUser(int id);
    }

    interface FollowModel {
        void followUser(int id, ResultObserver<Object> observer);
    }
}
