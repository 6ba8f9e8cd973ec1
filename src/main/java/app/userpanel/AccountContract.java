/*
 * Declares view, presenter and model interfaces for an account lookup and bind; both model calls
 * report through an untyped ResultObserver, and the view receives its states as plain int values.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface AccountContract {
    interface AccountView extends BaseView {
        void showAccountEmpty();

        void showAccountLoading();

        void showAccountState(int state);

        void showAccountCount(int type);
    }

    interface AccountPresenter {
        void onAccountStart();

        void onAccountResult(String accountId);
    }

    interface AccountModel {
        void requestAccount(String accountId, ResultObserver observer);

        void requestAccountBind(ResultObserver observer);
    }
}
