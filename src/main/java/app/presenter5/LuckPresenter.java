/*
 * Three luck requests share a LuckHistoryApiImpl model that comes from BaseModelPresenter, since
 * this class declares no field or constructor of its own. onLuckStart loads the user's luck goods,
 * onLuckRefresh loads a page of them, and onLuckPage loads one page of luck history. Each success
 * forwards the data to its own view method. Each API error first shows a failure toast through
 * AppUtils with the error code, then dispatches a view call with the same code.
 */
package app.presenter5;

import app.bridge2.LuckHistoryApiImpl;
import app.userpanel.LuckContract;
import app.util.AppUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import observer.ResultObserver;

/**
 * 幸运物品与记录的数据逻辑
 */
public class LuckPresenter extends BaseModelPresenter<LuckHistoryApiImpl, LuckContract.LuckView>
        implements LuckContract.LuckPresenter {

    /**
     * model is not declared in this class; its type comes from the LuckHistoryApiImpl type
     * argument of BaseModelPresenter.
     */
    @Override
    public void onLuckStart() {
        model.requestUserLuckGoods(new ResultObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onSuccess(final UserLuckGoodsInfoBean data) {
                dispatch(new ViewAction<LuckContract.LuckView>() {
                    @Override
                    public void run(LuckContract.LuckView view) {
                        view.showUserLuckGoods(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                // The toast call sits outside dispatch and runs before the view action is handed
                // over; the same code then goes to showLuckEmpty.
                AppUtils.showRequestFailedToast(e.getCode());
                dispatch(new ViewAction<LuckContract.LuckView>() {
                    @Override
                    public void run(LuckContract.LuckView view) {
                        view.showLuckEmpty(e.getCode());
                    }
                });
            }
        });

    }

    @Override
    public void onLuckRefresh() {
        // Unlike onLuckStart, success goes to showUserLuckGoodsPage and errors go to
        // showLuckState. The request takes no page number, so which page comes back is decided
        // inside the model.
        model.requestUserLuckGoodsPage(new ResultObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onSuccess(final UserLuckGoodsInfoBean data) {
                dispatch(new ViewAction<LuckContract.LuckView>() {
                    @Override
                    public void run(LuckContract.LuckView view) {
                        view.showUserLuckGoodsPage(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                dispatch(new ViewAction<LuckContract.LuckView>() {
                    @Override
                    public void run(LuckContract.LuckView view) {
                        view.showLuckState(e.getCode());
                    }
                });
            }
        });

    }

    @Override
    public void onLuckPage(int page) {
        // page is passed to the model unchanged, with no lower bound checked here. The history
        // list goes to showLuckHistory, and after the toast the error code goes to showLuckCount.
        model.requestLuckHistory(page, new ResultObserver<List<LuckHistoryInfoBean>>() {
            @Override
            public void onSuccess(final List<LuckHistoryInfoBean> data) {
                dispatch(new ViewAction<LuckContract.LuckView>() {
                    @Override
                    public void run(LuckContract.LuckView view) {
                        view.showLuckHistory(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                dispatch(new ViewAction<LuckContract.LuckView>() {
                    @Override
                    public void run(LuckContract.LuckView view) {
                        view.showLuckCount(e.getCode());
                    }
                });
            }
        });
    }

}
