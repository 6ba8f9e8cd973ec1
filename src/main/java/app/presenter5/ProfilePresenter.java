/*
 * Passes ten profile strings, from name and id card through image URLs and start/end dates,
 * unchanged to a ProfileApiImpl model, then reports the outcome. Success calls showSubmitSuccess,
 * and an API error passes its code to showSubmitError. Both view calls go through dispatch.
 */
package app.presenter5;

import app.bridge2.ProfileApiImpl;
import app.userpanel.ProfileContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * 资料提交的逻辑
 */
public class ProfilePresenter extends BasePresenter2<ProfileContract.ProfileView>
        implements ProfileContract.ProfilePresenter {

    public ProfileContract.ProfileModel model;

    public ProfilePresenter(ProfileContract.ProfileView view) {
        super(view);
        model = new ProfileApiImpl();
    }

    /**
     * No field is checked, trimmed or reordered here, and arguments reach the model in the order
     * they arrive. Swapping two String parameters at a call site compiles but sends the wrong
     * value. Null or empty strings are forwarded as they are.
     */
    @Override
    public void submitProfile(String name, String idCard, String phone, String accountType, String account,
                           String cardType, String positiveUrl, String nationalUrl, String startDate, String endDate) {
        model.submitProfile(name, idCard, phone, accountType, account, cardType, positiveUrl,
                nationalUrl, startDate, endDate,
                new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        dispatch(new ViewAction<ProfileContract.ProfileView>() {
                            @Override
                            public void run(ProfileContract.ProfileView view) {
                                // The response object is ignored; only the fact of success reaches
                                // the view.
                                view.showSubmitSuccess();
                            }
                        });
                    }

                    @Override
                    public void onApiError(final ApiException e) {
                        dispatch(new ViewAction<ProfileContract.ProfileView>() {
                            @Override
                            public void run(ProfileContract.ProfileView view) {
                                view.showSubmitError(e.getCode());
                            }
                        });
                    }
                });
    }

}
