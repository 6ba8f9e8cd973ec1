/*
 * Groups the account page's presenter, view and data-source interfaces. The data source reports
 * load and save results through a ResultObserver callback, and loading takes a token.
 */
package contract;

import app.base.BaseView;

/**
 * 账号页面相关的 MVP 接口定义
 */
public interface AccountContract {
    interface AccountPresenter extends BaseView {
        void showMessage(String msg);

        void onSubmit();

        void onCancel();

        void onRetry();
    }

    interface AccountView {
        void showToast(String message);

        void onLoadFailed();
    }

    interface AccountDataSource {
        void loadAccount(String token, observer.ResultObserver callback);
        void saveAccount(observer.ResultObserver callback);
    }
}
