/*
 * Declares a worth-ranking contract: the presenter queries by a string id, and the model loads a
 * UserWorthTopInfoBean list by a string type.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

public interface WorthTopContract {
    interface WorthTopView extends BaseView {
        void showEmptyWorthTop();

        void showWorthTopList(List<UserWorthTopInfoBean> list);
    }

    interface WorthTopPresenter {
        void queryWorthTop(String id);
    }

    /**
     * The model also inherits the members of BasePresenter.
     */
    interface WorthTopModel extends BasePresenter {
        void loadWorthTopList(String type, ResultObserver<List<UserWorthTopInfoBean>> observer);
    }
}
