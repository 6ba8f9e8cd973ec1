/*
 * Loads one page of wall entries for a goods id and turns the API's offset-based page into a
 * page-numbered result. The request runs only while the session holds a token. The API callback
 * works out the page count from the total and forwards the list or any error to the caller's
 * observer.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.GlobalNotifyContract;
import app.session.SessionManager;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.friend.bean.QueryResult;
import observer.ResultObserver;

/**
 * 全局通知分页Adapter
 */
public class GlobalNotifyPagingAdapter implements GlobalNotifyContract.GlobalNotifyModel {

    @Override
    public void loadGlobalNotify(int goodsId, int page, int pageSize, ResultObserver<QueryResult<GlobalNotifyBean>> observer) {
        // Without a token the method returns silently, and the observer is never notified.
        if (!SessionManager.getInstance().hasToken()) {
            return;
        }
        // Pages are zero-based: page 2 with pageSize 20 asks for items from offset 40.
        FriendApi.getGoodsWall(goodsId, page * pageSize, pageSize, new ResultObserver<PageBean<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(PageBean<GlobalNotifyBean> pageResult) {
                QueryResult<GlobalNotifyBean> dataSourceAdapter = new QueryResult<>();
                dataSourceAdapter.setPage(page);
                dataSourceAdapter.setPageSize(pageSize);
                // Rounds up: a total of 45 with pageSize 20 gives 3 pages, and a total of 40 gives
                // 2. pageSize must be positive because it is the divisor.
                dataSourceAdapter.setPageCount(pageResult.getTotal() % pageSize == 0? pageResult.getTotal() / pageSize : pageResult.getTotal() / pageSize + 1);
                dataSourceAdapter.setList(pageResult.getList());
                observer.onSuccess(dataSourceAdapter);
            }

            @Override
            public void onApiError(ApiException exception) {
                observer.onApiError(exception);
            }
        });
    }
}
