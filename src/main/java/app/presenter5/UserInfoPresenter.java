/*
 * Turns user-settings edits into profile updates and mirrors accepted changes into the session's
 * self user. Each setter builds a RequestParams with one or two numeric keys, serialises it with
 * toString and sends it through submitProfileChange. saveUserInfo instead compares a UserInfo with
 * the self user and sends only the differing fields through submitUserInfo. Both paths call
 * model.checkAccount and, on success, reparse the same string as JSON in applyFieldsLocally, which
 * copies recognised keys into the self user; submitUserInfo also applies the whole UserInfo.
 * Errors reach the view only as an API code.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.util.TimeUtils;
import app.util.ToastHelper;

import app.session.SessionManager;

import app.config.AppConfigHolder;

import observer.ResultObserver;

import params.RequestParams;

import app.bridge2.SubscribeApiImpl;

import app.userpanel.UserSettingsContract;

import app.userevent.RefreshUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter2<UserSettingsContract.UserSettingsView> implements UserSettingsContract.UserSettingsPresenter {

    /**
     * Any UserSettingsModel can be assigned here; the constructor installs a SubscribeApiImpl, and
     * both submit methods in this class go through its checkAccount.
     */
    public UserSettingsContract.UserSettingsModel model;

    public UserInfoPresenter(UserSettingsContract.UserSettingsView view) {
        super(view);
        model = new SubscribeApiImpl();
    }

    @Override
    public void setGender(String gender) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("224", gender);
        // This string is both the request body and the input applyFieldsLocally parses after
        // success. If toString does not yield JSON, the JSONException is caught and only printed,
        // and nothing is stored locally.
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setAvatar(String headImg) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("249", headImg);
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void updateBinding(String key, String phone_email_number) {
        RequestParams requestParams = new RequestParams();
        // Keys "2" and "1" are the same ones applyFieldsLocally reacts to after success, so a
        // successful call here also runs those two branches there.
        requestParams.put("2", key);
        requestParams.put("1", phone_email_number);
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setBirthday(String time) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("4", time);
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setNickname(String key) {
        RequestParams requestParams = new RequestParams();
        // After success, key "1" makes applyFieldsLocally either store the new nickname and post a
        // refresh event, or only show the other toast, depending on the UI config flag.
        requestParams.put("1", key);
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setCity(String key) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("101", key);
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setSignature(String key) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("2", key);
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setNotifyEnabled(boolean isChecked) {
        RequestParams requestParams = new RequestParams();
        // Booleans are sent as the strings "true" or "false". JSONObject.getBoolean accepts either
        // a boolean or these strings, which is how applyFieldsLocally reads key "241" back.
        requestParams.put("244", isChecked + "");
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setVibration(boolean isChecked) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("245", isChecked + "");
        submitProfileChange(requestParams.toString());
    }

    @Override
    public void setSoundEnabled(boolean isChecked) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("241", isChecked + "");
        submitProfileChange(requestParams.toString());
    }

    /**
     * Shared path for the single-field setters. params must be the serialised RequestParams,
     * because the success callback parses the same string again before notifying the view.
     */
    public final void submitProfileChange(String params) {
        model.checkAccount(params, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // apply the submitted fields locally
                applyFieldsLocally(params);
                runOnView(view -> view.onSettingsChanged());
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showSaveResult(apiEx.getCode()));
            }
        });
    }

    @Override
    public void saveUserInfo(UserInfo info) {
        // Called before the comparison, so any change it makes to info is included in the diff
        // below.
        info.checkNativeUserInfoLables();
        RequestParams requestParams = new RequestParams();

        // The self user and its compared String fields must be non-null, because equals is called
        // on them; a null field on info just counts as different.
        User user = SessionManager.getInstance().getSelfUser();

        if (!user.userDesc.equals(info.userDesc)) {
            requestParams.put("100", info.userDesc);
        }

        if (!user.nickName.equals(info.getNickName())) {
            requestParams.put("1", info.getNickName());
        }

        if (user.birthday != info.getBirthday()) {
            // Only the outgoing birthday is formatted; applyInfoLocally later copies the
            // unformatted value from info.
            requestParams.put("4", TimeUtils.formatDate(info.getBirthday()));
        }

        if (!user.city.equals(info.getCity())) {
            requestParams.put("101", info.getCity());
        }

        if (!user.height.equals(info.getHeight())) {
            requestParams.put("228", info.getHeight());
        }

        if (!user.weight.equals(info.getWeight())) {
            requestParams.put("229", info.getWeight());
        }

        if (!user.bloodType.equals(info.getBloodType())) {
            requestParams.put("235", info.getBloodType());
        }

        if (!user.labels.equals(info.getLabels())) {
            requestParams.put("236", info.getLabels());
        }

        if (!user.labelsILike.equals(info.getLabelsILike())) {
            requestParams.put("237", info.getLabelsILike());
        }

        // If nothing differs, the request is still sent with empty params, and the success path
        // still applies info locally.
        submitUserInfo(requestParams.toString(), info);
    }

    public final void submitUserInfo(String params, UserInfo info) {
        model.checkAccount(params, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // apply the submitted fields locally
                applyFieldsLocally(params);
                // Runs after applyFieldsLocally has handled the keys it knows, including nickname
                // and description, which depend on the UI config flag.
                applyInfoLocally(info);
                runOnView(view -> view.onSettingsChanged());
            }

            @Override
            public void onApiError(ApiException apiEx) {
                runOnView(view -> view.showSaveResult(apiEx.getCode()));
            }
        });
    }

    public final void applyInfoLocally(UserInfo info) {
        // Overwrites the self user's fields from info whether or not they changed, but leaves
        // nickName and userDesc to applyFieldsLocally, which sets them only when the UI config
        // allows.
        User user = SessionManager.getInstance().getSelfUser();
        user.height = info.getHeight();
        user.weight = info.getWeight();
        user.bloodType = info.getBloodType();
        user.labels = info.getLabels();
        user.labelsILike = info.getLabelsILike();
        user.city = info.getCity();
        user.birthday = info.getBirthday();
        user.showHighLightTime = info.showHighLightTime;

        // A save can post up to three refresh events in total: one each from applyFieldsLocally
        // for keys "1" and "100", plus this one.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
    }

    @Override
    public void setAccountFlag(String key, boolean flag) {
        RequestParams requestParams = new RequestParams();
        // Key "4" is also the birthday key used by setBirthday and saveUserInfo. The flag under
        // "248" is read back by applyFieldsLocally into chineseCalendarBirthday.
        requestParams.put("4", key);
        requestParams.put("248", "" + flag);
        submitProfileChange(requestParams.toString());
    }

    /**
     * parse param-string and save to local
     */
    public final void applyFieldsLocally(String params) {
        // Each key is checked on its own, so one string can update several fields. A malformed
        // string, or a non-boolean value under "241" or "248", jumps to the catch and skips all
        // later keys.
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.has("241")) {
                boolean isAutoCue = jsonObject.getBoolean("241");
                // The value under key "241", which setSoundEnabled writes, is stored as
                // showHighLightTime.
                SessionManager.getInstance().getSelfUser().showHighLightTime = isAutoCue;
            }

            if (jsonObject.has("248")) {
                boolean isChange = jsonObject.getBoolean("248");
                SessionManager.getInstance().getSelfUser().chineseCalendarBirthday = isChange;
            }

            if (jsonObject.has("2")) {// sex
                // When createUiConfig returns false, the local flag initSex is set; when it
                // returns true, nothing is stored for this key.
                if (!AppConfigHolder.getInstance().getUiConfig().createUiConfig()) {
                    SessionManager.getInstance().getSelfUser().getSetting().initSex = true;
                }
            }

            if (jsonObject.has("1")) {
                // The same createUiConfig flag decides between applying the name locally with a
                // success toast and refresh event, or only showing the other toast without
                // touching local data.
                if (AppConfigHolder.getInstance().getUiConfig().createUiConfig()) {
                    String userName = jsonObject.optString("1");
                    SessionManager.getInstance().getSelfUser().nickName = userName;
                    ToastHelper.showShortResource(R.string.user_name_already_upload_success);
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                } else {
                    ToastHelper.showShortResource(R.string.user_name_already_upload_verify);
                }
            }

            if (jsonObject.has("100")) {
                String userDesc = jsonObject.optString("100");
                // Works like the nickname branch, but posts the refresh event before the toast.
                if (AppConfigHolder.getInstance().getUiConfig().createUiConfig()) {
                    SessionManager.getInstance().getSelfUser().userDesc = userDesc;
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    ToastHelper.showShortResource(R.string.user_desc_already_upload_success);
                } else {
                    ToastHelper.showShortResource(R.string.user_desc_already_upload_verify);
                }
            }

        } catch (JSONException e) {
            // Parse failures are printed and swallowed, so the success callback still goes on to
            // notify the view.
            e.printStackTrace();
        }
    }
}
