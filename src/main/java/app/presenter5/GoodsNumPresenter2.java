/*
 * Loads the goods-number list through a GoodsApiImpl model when release() is called and forwards
 * the outcome to the view. On success the whole list goes to showGoodsNumList; on failure only the
 * ApiException's code goes to showGoodsCount. Both outcomes reach the view through runOnView
 * lambdas.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.userpanel.GoodsNumContract2;

import app.bridge2.GoodsApiImpl;

import observer.ResultObserver;

public class GoodsNumPresenter2 extends BasePresenter2<GoodsNumContract2.GoodsNumView> implements GoodsNumContract2.GoodsNumPresenter {

    public GoodsNumContract2.GoodsNumModel model;

    public GoodsNumPresenter2(GoodsNumContract2.GoodsNumView view) {
        super(view);
        this.model = new GoodsApiImpl();
    }

    @Override
    public void release() {
        // Each call sends a fresh load with its own observer, and nothing here stops calls from
        // overlapping, so two calls give two separate callbacks.
        this.model.loadGoodsNumList(new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> b) {
                runOnView(view -> notifyList(b, view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    private void notifyError(ApiException e, GoodsNumContract2.GoodsNumView view) {
        // The view gets only the numeric code, not the exception or its message.
        view.showGoodsCount(e.getCode());
    }

    private void notifyList(List<GoodsNumInfoBean> result, GoodsNumContract2.GoodsNumView view) {
        view.showGoodsNumList(result);
    }
}
