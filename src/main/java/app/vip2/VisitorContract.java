/*
 * Declares the visitor-list roles: a data source that loads pages of visitors and a total, a view
 * that shows each page with a next page number plus counts, and a presenter that pages further and
 * reports a visit.
 */
package app.vip2;

import app.base.BaseView;

import com.branebex.kuoquan.vip.bean.VisitorBean;
import com.branebex.kuoquan.vip.bean.VisitorDataBean;
import com.branebex.kuoquan.vip.bean.VisitorTotalBean;

import java.util.List;

import observer.ResultObserver;

public interface VisitorContract {
    interface VisitorDataSource {
        /**
         * The page comes back through the observer rather than as a return value.
         */
        void loadVisitors(int page, int pageSize, int type, int source,
                          ResultObserver<VisitorDataBean> observer);

        void loadVisitorTotal(ResultObserver<VisitorTotalBean> observer);
    }

    interface VisitorView extends BaseView {
        void showVisitors(List<VisitorBean> list, int nextPage);

        void showVisitorCount(int num);

        void showVisitorTotal(VisitorTotalBean account);
    }

    interface VisitorPresenter {
        void loadMore();

        void reportVisit(int userId, int source, int source1);


    }
}
