/*
 * Loads global notifications page by page through a GlobalNotifyPagingAdapter model.
 * onNotifyRefresh fetches the latest item of type 2 for showNewNotify, onNotifyDelete restarts
 * paging at page 0 and replaces the list, and onNotifyRead fetches the next page and appends it.
 * pageNum and totalPages are shared by the last two, which set totalPages from each response and
 * derive the last-page flag from it. View updates go through static notify helpers that forward to
 * applyToView.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.friend.bean.QueryResult;

import app.contract2.GlobalNotifyContract;

import app.friend.adapter.GlobalNotifyPagingAdapter;

import observer.ResultObserver;

public class NotifyListPresenter extends BasePresenter2<GlobalNotifyContract.GlobalNotifyView>
        implements GlobalNotifyContract.GlobalNotifyListener {
    public GlobalNotifyContract.GlobalNotifyModel model;
    /**
     * Zero-based index of the last page requested; onNotifyDelete resets it and onNotifyRead
     * advances it.
     */
    public int pageNum = 0;
    public int pageSize = 30;
    /**
     * Page count from the latest successful onNotifyDelete or onNotifyRead response; it stays 0
     * until one succeeds.
     */
    public int totalPages = 0;

    public NotifyListPresenter(GlobalNotifyContract.GlobalNotifyView view) {
        super(view);
        model = new GlobalNotifyPagingAdapter();
    }

    @Override
    public void onNotifyRefresh() {
        // Requests page 0 with a page size of 1 for type 2, and leaves pageNum and totalPages
        // unchanged.
        model.loadGlobalNotify(2, 0, 1, new ResultObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                notifyLatestDone(NotifyListPresenter.this,
                        view -> showNew(data, view));
            }

            private void showNew(QueryResult<GlobalNotifyBean> data, GlobalNotifyContract.GlobalNotifyView view) {
                view.showNewNotify(data.getList());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyLatestFailed(NotifyListPresenter.this,
                        view -> showError(e, view));
            }

            private void showError(ApiException e, GlobalNotifyContract.GlobalNotifyView view) {
                view.showNotifyIndex(e.getCode());
            }
        });
    }

    @Override
    public void onNotifyDelete(int type) {
        // Reset before the request, so the last-page flag in showList is computed against page 0.
        pageNum = 0;
        model.loadGlobalNotify(type, 0, pageSize, new ResultObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                totalPages = data.getPageCount();
                // An empty first page shows the fixed count -9 instead of an empty list.
                if (data.getList().size() > 0) {
                    notifyRefreshDone(NotifyListPresenter.this,
                            view -> showList(data, view));
                } else {
                    notifyRefreshEmpty(NotifyListPresenter.this,
                            view -> showEmpty(view));
                }
            }

            private void showList(QueryResult<GlobalNotifyBean> data, GlobalNotifyContract.GlobalNotifyView view) {
                // The flag is true once pageNum reaches totalPages - 1: with totalPages 3 and
                // pageNum 0 it is false, and with totalPages 1 or 0 it is true.
                view.showNotifyList(data.getList(), (totalPages - 1) <= pageNum);
            }

            private void showEmpty(GlobalNotifyContract.GlobalNotifyView view) {
                view.showNotifyCount(-9);
            }

            @Override
            public void onApiError(ApiException e) {
                notifyRefreshFailed(NotifyListPresenter.this,
                        view -> showCountError(e, view));
            }

            private void showCountError(ApiException e, GlobalNotifyContract.GlobalNotifyView view) {
                view.showNotifyCount(e.getCode());
            }
        });
    }

    /**
     * These seven helpers share one body that forwards to applyToView; notifyRefresh* serve
     * onNotifyDelete, notifyMore* serve onNotifyRead and notifyLatest* serve onNotifyRefresh.
     */
    public static void notifyRefreshDone(NotifyListPresenter presenter,
                                         BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyRefreshEmpty(NotifyListPresenter presenter,
                                          BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyRefreshFailed(NotifyListPresenter presenter,
                                           BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyMoreDone(NotifyListPresenter presenter,
                                      BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyMoreFailed(NotifyListPresenter presenter,
                                        BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyLatestDone(NotifyListPresenter presenter,
                                        BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    public static void notifyLatestFailed(NotifyListPresenter presenter,
                                          BasePresenter2.ViewAction<GlobalNotifyContract.GlobalNotifyView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void onNotifyRead(int type) {
        // Incremented before the request and stepped back if the request fails, so the next
        // call asks for the same page again.
        pageNum++;
        model.loadGlobalNotify(type, pageNum, pageSize, new ResultObserver<QueryResult<GlobalNotifyBean>>() {
            // Captured when the observer is created, which is after the increment, so it holds the
            // page this request asked for.
            private final int requestedPage = pageNum;

            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                // totalPages comes from this response, so the flag in appendPage uses the newest
                // count.
                totalPages = data.getPageCount();
                notifyMoreDone(NotifyListPresenter.this,
                        view -> appendPage(data, view));
            }

            private void appendPage(QueryResult<GlobalNotifyBean> data, GlobalNotifyContract.GlobalNotifyView view) {
                // Uses the current pageNum rather than requestedPage; after page 2 of 3 loads, (3
                // - 1) <= 2 is true and the view learns that no pages remain.
                view.appendNotify(data.getList(), (totalPages - 1) <= pageNum);
            }

            @Override
            public void onApiError(ApiException e) {
                // Rolls back only if pageNum has not changed since this request; if onNotifyDelete
                // reset it or another onNotifyRead advanced it, the value is kept. For example, a
                // failed request for page 2 with pageNum still 2 sets it back to 1.
                if (pageNum == requestedPage) {
                    pageNum--;
                }
                notifyMoreFailed(NotifyListPresenter.this,
                        view -> showStatus(e, view));
            }

            private void showStatus(ApiException e, GlobalNotifyContract.GlobalNotifyView view) {
                view.showNotifyStatus(e.getCode());
            }
        });
    }
}
