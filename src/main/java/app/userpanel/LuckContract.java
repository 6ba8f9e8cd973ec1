/*
 * Declares luck interfaces with three read paths: history as a list of LuckHistoryInfoBean chosen
 * by an int type, and user goods as a UserLuckGoodsInfoBean fetched whole or as a page, each with
 * its own view method.
 */
package app.userpanel;

import app.base.BasePresenter;
import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import observer.ResultObserver;

public interface LuckContract {
    interface LuckView extends BaseView {
        void showLuckCount(int count);

        void showLuckHistory(List<LuckHistoryInfoBean> history);

        void showLuckState(int state);

        void showUserLuckGoods(UserLuckGoodsInfoBean history);

        void showUserLuckGoodsPage(UserLuckGoodsInfoBean history);

        void showLuckEmpty(int emptyType);
    }

    interface LuckPresenter {
        void onLuckStart();

        void onLuckRefresh();

        void onLuckPage(int pageNum);
    }

    /**
     * This model interface extends BasePresenter, so a model implementation must also provide
     * every member BasePresenter declares.
     */
    interface LuckModel extends BasePresenter {
        void requestLuckHistory(int type, ResultObserver<List<LuckHistoryInfoBean>> observer);

        void requestUserLuckGoods(ResultObserver<UserLuckGoodsInfoBean> observer);
        void requestUserLuckGoodsPage(ResultObserver<UserLuckGoodsInfoBean> observer);
    }
}
