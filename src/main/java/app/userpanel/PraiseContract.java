/*
 * Declares praise list interfaces: the model takes a type, an id and a page and yields a PageBean
 * of UserPraiseListBean for showPraiseList, while the presenter takes three ints named type, msg
 * and id.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;

import observer.ResultObserver;

public interface PraiseContract {
    interface PraiseView extends BaseView {
        void showPraiseCount(int count);

        void showPraiseList(PageBean<UserPraiseListBean> praises);

        void showPraiseEmpty();
    }

    interface PraisePresenter {
        void onPraiseChanged(int type, int msg, int id);
    }

    interface PraiseModel {
        void requestPraiseList(int type, int id, int page, ResultObserver<PageBean<UserPraiseListBean>> observer);
    }
}
