/*
 * Reads and saves settings through a SettingsApiImpl model built from the Activity given to the
 * constructor. onSettingsStart requests the settings and onSettingsEnd requests a save. Each one
 * passes the response text, or a plain call, to the view through dispatch.
 */
package app.presenter5;

import android.app.Activity;

import app.bridge2.SettingsApiImpl;
import app.userpanel.SettingsContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * 设置信息的presenter
 */
public class RecordPresenter extends BasePresenter2<SettingsContract.SettingsView>
        implements SettingsContract.SettingsPresenter {
    /**
     * Final, so the model built in the constructor stays the same for the presenter's life; the
     * Activity is handed only to SettingsApiImpl and is not kept in this class.
     */
    public final SettingsContract.SettingsModel model;

    public RecordPresenter(SettingsContract.SettingsView view, Activity activity) {
        super(view);
        model = new SettingsApiImpl(activity);
    }

    @Override
    public void onSettingsStart() {
        model.requestSettings(new ResultObserver() {
            @Override
            public void onSuccess(final Object data) {
                dispatch(new ViewAction<SettingsContract.SettingsView>() {
                    @Override
                    public void run(SettingsContract.SettingsView view) {
                        // data.toString() runs inside the view action, so a null response throws
                        // NullPointerException when the action runs.
                        view.showSettingResult(data.toString());
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(new ViewAction<SettingsContract.SettingsView>() {
                    @Override
                    public void run(SettingsContract.SettingsView view) {
                        // The error code is not used; an API error only calls showSettingLoading.
                        view.showSettingLoading();
                    }
                });
            }
        });
    }

    @Override
    public void onSettingsEnd() {
        // On success the response text goes to showSettingError. An API error calls
        // showSettingSaved with no code, so the error details are dropped.
        model.requestSettingsSave(new ResultObserver() {
            @Override
            public void onSuccess(final Object data) {
                dispatch(new ViewAction<SettingsContract.SettingsView>() {
                    @Override
                    public void run(SettingsContract.SettingsView view) {
                        view.showSettingError(data.toString());
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(new ViewAction<SettingsContract.SettingsView>() {
                    @Override
                    public void run(SettingsContract.SettingsView view) {
                        view.showSettingSaved();
                    }
                });
            }
        });
    }


}
