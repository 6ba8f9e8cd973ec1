/*
 * Serves the diamond-withdraw model by forwarding each call to UserApi2. Only loadWithdrawList
 * adapts a result: it wraps the caller's observer so the paged response is unwrapped into its list
 * before delivery, while errors pass through unchanged. The other three methods hand their
 * callback straight to the API.
 */
package app.bridge2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.DiamondWithdrawListBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.DiamondWithdrawContract;
import observer.ResultObserver;

public class WithdrawBridge implements DiamondWithdrawContract.DiamondWithdrawModel {

    @Override
    public void loadWithdrawList(int page, ResultObserver<List<DiamondWithdrawListBean>> callback) {
        UserApi2.getWithdrawList(page, new ResultObserver<PageBean<DiamondWithdrawListBean>>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(PageBean<DiamondWithdrawListBean> result) {
                // Only result.getList() is passed on, so the caller never sees the PageBean
                // itself.
                callback.onSuccess(result.getList());
            }
        });
    }

    @Override
    public void loadSignList(ResultObserver<List<WithdrawSignBean>> callback) {
        UserApi2.getUserSignList(callback);
    }

    @Override
    public void submitWithdraw(String extractId, ResultObserver<Object> callback) {
        // The extract id goes to revokeExtract exactly as given.
        UserApi2.revokeExtract(extractId, callback);
    }

    @Override
    public void loadWithdrawGoods(String userId, int withdrawType, int count, String sign, int type, ResultObserver<List<GoodsNumInfoBean>> callback) {
        // All five arguments go to changeGoodsToCash in the order received.
        UserApi2.changeGoodsToCash(userId, withdrawType, count, sign, type, callback);
    }
}
