package app.vip3;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.vip.bean.VisitorDataBean;
import com.branebex.kuoquan.vip.bean.VisitorTotalBean;

import java.util.ArrayList;

import app.api.UserApi2;
import app.base.presenter.BasePresenter2;
import app.vip2.VisitorContract;
import observer.ResultObserver;

/**
 * Loads the visitor lists of the visitor screens page by page (UserApi2.getVisitorList) and the
 * visitor totals. A failed load reports its error code through showVisitorCount.
 */
public class VisitorListPresenter extends BasePresenter2<VisitorContract.VisitorView> {
    /** Visitors asked for per request. */
    public static final int PAGE_SIZE = 20;

    public VisitorListPresenter(VisitorContract.VisitorView view) {
        super(view);
    }

    /**
     * @param type      list kind for the plain visitor list (2: who visited me, else: whom I visited)
     * @param visitType which visits, as UserApi2.getVisitorList takes it (0 the plain list, 1 today's
     *                  visitors, 2 and 3 by visit type, 4 hidden visits)
     * @param offset    index of the first visitor wanted (0 for a refresh)
     */
    public void loadVisitors(int type, int visitType, final int offset) {
        UserApi2.getVisitorList(type, visitType, offset, PAGE_SIZE, new ResultObserver<VisitorDataBean>() {
            @Override
            public void onSuccess(VisitorDataBean data) {
                if (data == null || data.list == null) {
                    postAction(v -> v.showVisitors(new ArrayList<>(), offset));
                    return;
                }
                postAction(v -> v.showVisitors(data.list, offset + data.list.size()));
            }

            @Override
            public void onApiError(ApiException e) {
                postAction(v -> v.showVisitorCount(e.getCode()));
            }
        });
    }

    public void loadVisitorTotal() {
        UserApi2.getVisitedNum(new ResultObserver<VisitorTotalBean>() {
            @Override
            public void onSuccess(VisitorTotalBean data) {
                postAction(v -> v.showVisitorTotal(data));
            }

            @Override
            public void onApiError(ApiException e) {
                postAction(v -> v.showVisitorCount(e.getCode()));
            }
        });
    }
}
