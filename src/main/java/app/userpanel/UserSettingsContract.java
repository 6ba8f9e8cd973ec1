/*
 * Declares a settings contract whose presenter exposes one setter per field and whose model only
 * checks an account through a raw ResultObserver.
 */
package app.userpanel;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserSettingsContract {
    interface UserSettingsView extends BaseView {
        void showSaveResult(int i);

        void onSettingsChanged();
    }

    interface UserSettingsPresenter {
        /**
         * Pairs an account id with a boolean flag, unlike the single-value setters below.
         */
        void setAccountFlag(String id, boolean opt);

        void saveUserInfo(UserInfo userInfo);

        void setNickname(String nickname);

        void setSoundEnabled(boolean enable);

        void setVibration(boolean enable);

        void setNotifyEnabled(boolean enabled);

        void setSignature(String text);

        void setCity(String city);

        void setBirthday(String date);

        /**
         * Sets a string value under a string key, a generic path alongside the field-specific
         * setters.
         */
        void updateBinding(String key, String value);

        void setGender(String gender);

        void setAvatar(String path);
    }

    interface UserSettingsModel {
        /**
         * The raw observer leaves the result type unchecked.
         */
        void checkAccount(String id, ResultObserver observer);
    }
}
