/*
 * Declares account cancellation interfaces: the model fetches a CancelAccountCdBean through a
 * typed observer, and the view shows that bean or an int state code.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.CancelAccountCdBean;

import observer.ResultObserver;

public interface CancelAccountContract {
    interface CancelAccountView extends BaseView {
        void showCancelCountdown(CancelAccountCdBean cdBean);

        void showCancelState(int code);
    }

    interface CancelAccountPresenter {
        void onCancelStart();
    }

    interface CancelAccountModel {
        // 获取注销账号倒计时
        void requestCancelCountdown(ResultObserver<CancelAccountCdBean> observer);
    }
}
