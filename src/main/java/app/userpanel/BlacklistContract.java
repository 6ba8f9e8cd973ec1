/*
 * Declares blacklist interfaces: the model request takes a user id and a page and yields a
 * BlackListBean, the type showBlacklist accepts, while the presenter gets only a count and a page.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.BlackListBean;

import observer.ResultObserver;

public interface BlacklistContract {
    interface BlacklistView extends BaseView {
        void showBlacklistCount(int count);

        void showBlacklist(BlackListBean blackListBean);
    }

    interface BlacklistPresenter {
        void onBlacklistChanged(int count, int page);
    }

    interface BlacklistModel {
        void requestBlacklist(int userId, int page, ResultObserver<BlackListBean> observer);
    }
}
