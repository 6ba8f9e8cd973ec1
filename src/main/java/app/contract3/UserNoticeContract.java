/*
 * Declares a view that shows a single UserInfo; its call interface has no methods.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;

public interface UserNoticeContract {
    interface UserNoticeCall {

    }

    interface UserNoticeView extends BaseView {
        void showUser(UserInfo user);
    }
}
