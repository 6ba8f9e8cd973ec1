/*
 * Fetches one page of luck-goods records for a given state and page number through the inherited
 * model. It then forwards either the page or the error code to the view as a ViewAction.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;

import app.userpanel.LuckGoodsContract;

import app.bridge2.LuckGoodsApiImpl;

import observer.ResultObserver;

public class LuckGoodsPresenter extends BaseModelPresenter<LuckGoodsApiImpl, LuckGoodsContract.LuckGoodsView> implements LuckGoodsContract.LuckGoodsPresenter {
    @Override
    public void onLuckGoodsChanged(int state, int page) {
        // The state and page are passed to the model unchanged, so any paging or range checks
        // happen in the model or the server.
        model.requestLuckGoods(state, page, new ResultObserver<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onSuccess(final PageBean<LuckGoodsInfoBean> pageBean) {
                // The view is never called directly from the callback; each result is wrapped in a
                // ViewAction and handed to notifyView.
                notifyView(new BasePresenter2.ViewAction<LuckGoodsContract.LuckGoodsView>() {
                    @Override
                    public void run(LuckGoodsContract.LuckGoodsView view) {
                        view.showLuckGoodsList(pageBean);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new BasePresenter2.ViewAction<LuckGoodsContract.LuckGoodsView>() {
                    @Override
                    public void run(LuckGoodsContract.LuckGoodsView view) {
                        // On failure only the numeric ApiException code reaches the view; the
                        // message is dropped.
                        view.showLuckGoodsCount(e.getCode());
                    }
                });
            }
        });
    }
}
