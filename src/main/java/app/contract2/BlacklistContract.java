/*
 * Declares a blacklist contract: the model removes a list of uids and reports through an untyped
 * ResultObserver, the listener gets a changed string list, and the view shows a count or empty
 * state.
 */
package app.contract2;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface BlacklistContract {

    interface BlacklistListener {
        void onBlacklistChanged(List<String> date);
    }

    interface BlacklistView extends BaseView {
        void showBlacklistCount(int count);
        void showEmptyBlacklist();
    }

    interface BlacklistModel {
        void removeFromBlacklist(List<String> uids, ResultObserver callback);
    }
}
