/*
 * Declares settings interfaces with load and save requests that both report through an untyped
 * ResultObserver; the view shows loading, a saved state, a String response or a String error.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface SettingsContract {
    interface SettingsView extends BaseView {

        void showSettingLoading();

        void showSettingSaved();

        void showSettingResult(String response);

        void showSettingError(String msg);
    }

    interface SettingsPresenter {
        void onSettingsStart();

        void onSettingsEnd();
    }

    interface SettingsModel {
        void requestSettings(ResultObserver observer);

        void requestSettingsSave(ResultObserver observer);
    }
}
