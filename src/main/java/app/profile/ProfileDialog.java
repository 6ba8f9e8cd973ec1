package app.profile;

import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * A dialog that shows a user's profile card; the UI config makes it (AppConfig.createProfileDialog,
 * a UserCardDialog in DefaultAppConfig).
 */
public interface ProfileDialog {

    void showUserInfo(UserInfo userInfo);

    void show();

    /** Shows the card the same way as show(). */
    void showDialog();
}
