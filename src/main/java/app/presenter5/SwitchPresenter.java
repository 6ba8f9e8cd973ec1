/*
 * Saves one on/off setting. It packs a field name and a boolean into RequestParams and sends the
 * params as a string through a SubscribeApiImpl model. On success it echoes the field and state
 * back to the view; on failure it adds the error code. The view type is
 * ToggleContract.TogglePresenter, the class implements ToggleModel, and each view call goes
 * through dispatch.
 */
package app.presenter5;

import app.bridge2.SubscribeApiImpl;
import app.userpanel.ToggleContract;
import app.userpanel.UserSettingsContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

import params.RequestParams;

/**
 * 开关设置的presenter
 */
public class SwitchPresenter extends BasePresenter2<ToggleContract.TogglePresenter>
        implements ToggleContract.ToggleModel {
    public UserSettingsContract.UserSettingsModel model;

    public SwitchPresenter(ToggleContract.TogglePresenter view) {
        super(view);
        model = new SubscribeApiImpl();
    }

    @Override
    public void saveToggle(final String field, final boolean isActive) {
        RequestParams param = new RequestParams();
        // The boolean becomes the text "true" or "false", so saveToggle("x", false) puts "false"
        // under key "x". field and isActive are final so both callbacks can reuse them.
        param.put(field, isActive ? "true" : "false");
        model.checkAccount(param.toString(), new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(new ViewAction<ToggleContract.TogglePresenter>() {
                    @Override
                    public void run(ToggleContract.TogglePresenter view) {
                        view.showToggleState(field, isActive);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<ToggleContract.TogglePresenter>() {
                    @Override
                    public void run(ToggleContract.TogglePresenter view) {
                        view.showToggleResult(field, isActive, e.getCode());
                    }
                });
            }
        });
    }

}
