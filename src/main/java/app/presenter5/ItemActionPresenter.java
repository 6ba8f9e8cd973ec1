/*
 * Sends single-field profile edits through a UserActionApiImpl model and reports each outcome to a
 * ProfileEditView. Every onXxxUpdated method passes its arguments, including the leading type, to
 * one model request and attaches an observer that ignores the response body. Success always calls
 * showProfileSaved, and failure always passes the ApiException code to showProfileError. All edits
 * share these two callbacks, and the callbacks carry no field information, so the view cannot tell
 * from a callback alone which field was saved or failed.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.userpanel.ProfileEditContract;

import app.bridge2.UserActionApiImpl;

import observer.ResultObserver;

public class ItemActionPresenter extends BasePresenter2<ProfileEditContract.ProfileEditView> implements ProfileEditContract.ProfileEditPresenter {

    /**
     * Public and mutable. Both constructors set it to a new UserActionApiImpl.
     */
    public ProfileEditContract.ProfileEditModel model;

    /**
     * Creates the presenter without passing a view to BasePresenter2. The model is still created
     * here, so requests can be sent from either constructor.
     */
    public ItemActionPresenter() {
        super();
        model = new UserActionApiImpl();

    }


    public ItemActionPresenter(ProfileEditContract.ProfileEditView view) {
        super(view);


        model = new UserActionApiImpl();

    }
    @Override
    public void onGenderUpdated(int type,String gender) {
        // The response object is discarded; only whether the call succeeded or failed matters.
        model.requestUpdateGender(type,gender, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }
    @Override
    public void onNicknameUpdated(int type,String nickname) {
        model.requestUpdateNickname(type,nickname, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onSignUpdated(int type,String sign) {
        model.requestUpdateTag(type,sign, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onBirthdayUpdated(int type,long timeStamp, String timeZone) {
        // timeStamp and timeZone go to the model together and unchanged, with no local-time
        // conversion in the presenter.
        model.requestUpdateBirthday(type,timeStamp,timeZone, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onRemarkUpdated( int type,String remark) {
        model.requestUpdateRemark(type,remark, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onTagUpdated( int type,String tag) {
        model.requestUpdateSign(type,tag, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onCityUpdated( int type,String city) {
        model.requestUpdateCity(type,city, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onAvatarUpdated( int type,int assist, long seat, String url) {
        // assist, seat and url are forwarded in that order, and the url is not checked here.
        model.requestUpdateAvatar(type,assist,seat,url, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onLevelUpdated(int type,int img_type, long color) {
        // img_type and color are forwarded as given; color stays a long and is not narrowed.
        model.requestUpdateLevel(type,img_type,color, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    @Override
    public void onPairUpdated( int type,String pair_id, String birthday) {
        // Here birthday is a String, unlike onBirthdayUpdated, which takes a long timestamp plus a
        // time zone. Both are forwarded as given.
        model.requestUpdatePair(type,pair_id,birthday, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    /**
     * Shared failure path for every field. Only the numeric code is passed on.
     */
    private void notifyError(ApiException e, ProfileEditContract.ProfileEditView view) {
        view.showProfileError(e.getCode());
    }

    /**
     * Shared success path for every field update. The saved value is not sent back, so the view
     * gets no copy of what the server stored.
     */
    private void notifySuccess(ProfileEditContract.ProfileEditView view) {
        view.showProfileSaved();
    }

}
