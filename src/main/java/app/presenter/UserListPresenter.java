/*
 * Searches users by keyword or by filter values through a UserSearchAdapter model, one page at a
 * time. A new search clears userList, resets pageIndex, sets loadMode and bumps searchGeneration.
 * It then requests further pages with the same observer until at least 10 users are gathered or
 * the last page is reached, and hands the whole list to the view. onSearchEmpty fetches one more
 * page in the mode last set and shows only that page. load picks the model call from loadMode and
 * the stored parameters.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.QueryResult;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.contract2.UserSearchContract;

import app.friend.adapter.UserSearchAdapter;

import observer.ResultObserver;

public class UserListPresenter extends BasePresenter2<UserSearchContract.UserSearchView> implements UserSearchContract.UserSearchListener {
    public UserSearchContract.UserSearchModel model;
    public String keyword;
    /**
     * Zero-based page to request next; the search loops advance it, and onSearchEmpty advances it
     * before loading and steps it back on error.
     */
    public int pageIndex = 0;

    /**
     * Sent with every request; the 10-user threshold in the search loops is fixed and does not
     * follow this value.
     */
    public int pageSize = 10;

    public static final int MODE_KEYWORD = 1;
    public static final int MODE_FILTER = 2;

    /**
     * Read by load; any value other than MODE_FILTER gives a keyword search.
     */
    public int loadMode = MODE_KEYWORD;

    /**
     * Collects results across the pages of one search; this same list object is passed to
     * appendUsers.
     */
    public List<UserInfo> userList = new ArrayList<>();

    /**
     * Bumped by each new search; an observer holding an older value drops its responses, so a slow
     * reply to an earlier search never lands in userList.
     */
    private int searchGeneration;

    public String filterName;
    public int minValue;
    public int maxValue;
    public int regionCode;

    public UserListPresenter(UserSearchContract.UserSearchView view) {
        super(view);
        model = new UserSearchAdapter();
    }

    @Override
    public void onSearchEmpty() {
        // Advanced before the request so load asks for the next page; the error path undoes it.
        pageIndex++;
        load(new ResultObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult<UserInfo> result) {
                notifyLoadDone(UserListPresenter.this,
                        view -> showResult(result, view));
            }

            private void showResult(QueryResult<UserInfo> result, UserSearchContract.UserSearchView view) {
                // Shows only this page's results, not userList; the flag is true once pageIndex
                // reaches pageCount - 1.
                view.showUsers(result.getList(), (result.getPageCount() - 1) <= pageIndex);
            }

            @Override
            public void onApiError(ApiException e) {
                pageIndex--;
                notifyLoadFailed(UserListPresenter.this,
                        view -> hideLoading(view));
            }

            private void hideLoading(UserSearchContract.UserSearchView view) {
                view.hideSearchLoading();
            }
        });
    }

    @Override
    public void onSearchKeyword(String keyword) {
        userList.clear();
        loadMode = MODE_KEYWORD;
        pageIndex = 0;
        this.keyword = keyword;
        // Captured once; reload reuses this same observer, so every page of this search carries
        // the same generation.
        final int generation = ++searchGeneration;
        load(new ResultObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult<UserInfo> result) {
                if (generation != searchGeneration) {
                    return;
                }
                // Example with pages of 4, 5 and 3 users and pageCount 3: after page 0 the list
                // holds 4 and 2 <= 0 fails, so pageIndex becomes 1. After page 1 it holds 9. After
                // page 2 it holds 12, so the view gets all 12 with the last-page flag true.
                userList.addAll(result.getList());
                // keep fetching pages until 10 users are collected or no pages remain
                if (userList.size() >= 10 || (result.getPageCount() - 1) <= pageIndex) {
                    notifySearchDone(UserListPresenter.this,
                            view -> appendResult(result, view));
                } else {
                    pageIndex++;
                    reload(UserListPresenter.this, this);
                }
            }

            private void appendResult(QueryResult<UserInfo> result, UserSearchContract.UserSearchView view) {
                view.appendUsers(userList, (result.getPageCount() - 1) <= pageIndex);
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed page ends the loop; users already gathered stay in userList but are not
                // shown by this path.
                notifySearchFailed(UserListPresenter.this,
                        view -> hideLoading(view));
            }

            private void hideLoading(UserSearchContract.UserSearchView view) {
                view.hideSearchLoading();
            }
        });
    }

    @Override
    public void onSearchPage(String filterName,
                             int minValue,
                             int maxValue,
                             int regionCode) {
        userList.clear();
        pageIndex = 0;
        loadMode = MODE_FILTER;
        this.filterName = filterName;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.regionCode = regionCode;
        final int generation = ++searchGeneration;
        load(new ResultObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult<UserInfo> result) {
                if (generation != searchGeneration) {
                    return;
                }
                userList.addAll(result.getList());
                // keep fetching pages until 10 users are collected or no pages remain
                if (userList.size() >= 10 || (result.getPageCount() - 1) <= pageIndex) {
                    notifyFilterDone(UserListPresenter.this,
                            view -> appendResult(result, view));
                } else {
                    pageIndex++;
                    reload(UserListPresenter.this, this);
                }
            }

            private void appendResult(QueryResult<UserInfo> result, UserSearchContract.UserSearchView view) {
                view.appendUsers(userList, (result.getPageCount() - 1) <= pageIndex);
            }

            @Override
            public void onApiError(ApiException e) {
                notifyFilterFailed(UserListPresenter.this,
                        view -> hideLoading(view));
            }

            private void hideLoading(UserSearchContract.UserSearchView view) {
                view.hideSearchLoading();
            }
        });
    }

    /**
     * Reads pageIndex, pageSize and the stored search parameters at call time, so callers must set
     * them first.
     */
    public final void load(ResultObserver<QueryResult<UserInfo>> callback) {
        if (loadMode == MODE_FILTER) {
            model.searchUsersPage(filterName,
                    minValue,
                    maxValue,
                    regionCode,
                    pageIndex,
                    pageSize,
                    callback);
        } else {
            model.searchUsers(keyword,
                    pageIndex,
                    pageSize,
                    callback);
        }
    }

    public static void reload(UserListPresenter presenter, ResultObserver callback) {
        presenter.load(callback);
    }

    /**
     * All six helpers forward to applyToView; the Filter, Search and Load pairs serve
     * onSearchPage, onSearchKeyword and onSearchEmpty.
     */
    public static void notifyFilterDone(UserListPresenter presenter,
                                        BasePresenter2.ViewAction<UserSearchContract.UserSearchView> action) {
        presenter.applyToView(action);
    }

    public static void notifyFilterFailed(UserListPresenter presenter,
                                          BasePresenter2.ViewAction<UserSearchContract.UserSearchView> action) {
        presenter.applyToView(action);
    }

    public static void notifySearchDone(UserListPresenter presenter,
                                        BasePresenter2.ViewAction<UserSearchContract.UserSearchView> action) {
        presenter.applyToView(action);
    }

    public static void notifySearchFailed(UserListPresenter presenter,
                                          BasePresenter2.ViewAction<UserSearchContract.UserSearchView> action) {
        presenter.applyToView(action);
    }

    public static void notifyLoadDone(UserListPresenter presenter,
                                      BasePresenter2.ViewAction<UserSearchContract.UserSearchView> action) {
        presenter.applyToView(action);
    }

    public static void notifyLoadFailed(UserListPresenter presenter,
                                        BasePresenter2.ViewAction<UserSearchContract.UserSearchView> action) {
        presenter.applyToView(action);
    }

    /**
     * Takes effect from the next load; pages already counted by pageIndex were sized with the old
     * value.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
