/*
 * Searches users through the friend API and turns its offset-based page into a page-numbered list
 * of user info. Both public entry points go through loadUsers, and each fills the filters it does
 * not take with fixed values. A result passes two asynchronous steps, the API request and then the
 * converter, and a failure in either goes to the observer.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.UserSearchContract;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserSimpleInfoBean;
import com.branebex.kuoquan.friend.bean.QueryResult;
import com.branebex.kuoquan.login.bean.UserInfo;
import converter.UserInfoConverter;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户搜索Adapter
 */
public class UserSearchAdapter implements UserSearchContract.UserSearchModel {

    /**
     * Shared by every search on this instance; each page of results passes through it before the
     * observer sees the page.
     */
    public UserInfoConverter userInfoConverter = new UserInfoConverter();

    @Override
    public void searchUsers(String goodsType, int page, int pageSize, ResultObserver<QueryResult<UserInfo>> observer) {
        // Goods-type search: gender 0, an empty name and ages 0 to 100 go in the other filters.
        loadUsers(goodsType, 0, "", 0, 100, page, pageSize, observer);
    }

    @Override
    public void searchUsersPage(String name, int gender, int minAge, int maxAge, int page, int pageSize, ResultObserver<QueryResult<UserInfo>> observer) {
        // Name search sends an empty goods type.
        loadUsers("", gender, name, minAge, maxAge, page, pageSize, observer);
    }

    public final void loadUsers(String goodsType, int gender, String name, int minAge, int maxAge, int page, int pageSize, ResultObserver<QueryResult<UserInfo>> observer) {
        // page is zero-based: page 3 with pageSize 10 sends offset 30.
        FriendApi.searchUsers(goodsType, gender, name, minAge, maxAge, page * pageSize, pageSize, new ResultObserver<PageBean<UserSimpleInfoBean>>() {
            @Override
            public void onSuccess(PageBean<UserSimpleInfoBean> pageResult) {
                QueryResult<UserInfo> dataSourceAdapter = new QueryResult<>();
                dataSourceAdapter.setPage(page);
                dataSourceAdapter.setPageSize(pageSize);
                // Rounds up: a total of 25 with pageSize 10 gives 3 pages, and a total of 20 gives
                // 2.
                dataSourceAdapter.setPageCount(pageResult.getTotal() % pageSize == 0? pageResult.getTotal() / pageSize : pageResult.getTotal() / pageSize + 1);
                List<UserInfo> userInfoList = new ArrayList<>();
                // A null list from the API counts as empty, so the converter still runs and the
                // observer still gets a result.
                if (pageResult.getList() != null) {
                    for (UserSimpleInfoBean bean : pageResult.getList()) {
                        userInfoList.add(bean.toUserInfo());
                    }
                }
                // The list is set only in the converter's callback, so the observer receives the
                // result only after conversion finishes.
                userInfoConverter.convert(userInfoList, new ResultObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> userInfos) {
                        dataSourceAdapter.setList(userInfos);
                        observer.onSuccess(dataSourceAdapter);
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        observer.onApiError(exception);
                    }
                });
            }

            @Override
            public void onApiError(ApiException exception) {
                observer.onApiError(exception);
            }
        });
    }
}
