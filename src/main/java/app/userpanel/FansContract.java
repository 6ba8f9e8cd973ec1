/*
 * Declares fans-list interfaces; the model's observer receives a BaseBean wrapping a PageBean of
 * Fans, one level more than showFans takes, so the PageBean has to be taken out of the wrapper
 * before it reaches the view.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.Fans;

import observer.ResultObserver;

public interface FansContract {
    interface FansView extends BaseView {
        void showFans(long userId, PageBean<Fans> userBeans, long page);

        void showFansEmpty();
    }

    interface FansPresenter {
        void onFansChanged(long userId, int type, int page);
    }

    interface FansModel {
        void requestFans(long userId, int type, int refresh, ResultObserver<BaseBean<PageBean<Fans>>> observer);
    }
}
