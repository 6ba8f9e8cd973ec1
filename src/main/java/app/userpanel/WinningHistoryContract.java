/*
 * Declares a paged winning-history query: the model returns a PageBean of WinningHistoryBean, and
 * the view shows it or a count.
 */
package app.userpanel;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.WinningHistoryBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface WinningHistoryContract {
    interface WinningHistoryView extends BaseView {
        void showWinningHistory(PageBean<WinningHistoryBean> history);

        void showHistoryCount(int second);
    }

    interface WinningHistoryPresenter {

        /**
         * Takes a string before two page ints, the same order the model method uses.
         */
        void requestWinningHistory(String pageNum, int page, int size);
    }

    interface WinningHistoryModel {
        /**
         * The typed observer delivers the whole page bean rather than a bare list.
         */
        void loadWinningHistory(String signature, int mCurrentPage, int mPageSize, ResultObserver<PageBean<WinningHistoryBean>> observer);
    }
}
