/*
 * Asks the goods model for goods-number data and relays the outcome to the view. On success the
 * returned list goes to showGoodsNum, and on failure the API error code goes to showGoodsNumError,
 * each through runOnView.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;
import app.bridge2.GoodsNumApiImpl;
import app.userpanel.GoodsNumContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import observer.ResultObserver;

public class GoodsNumPresenter extends BasePresenter2<GoodsNumContract.GoodsNumView> implements GoodsNumContract.GoodsNumPresenter {

    public GoodsNumContract.GoodsNumModel goodsModel;

    public GoodsNumPresenter(GoodsNumContract.GoodsNumView view) {
        super(view);
        // The model is created here rather than passed in, so each presenter owns its own
        // GoodsNumApiImpl.
        goodsModel = new GoodsNumApiImpl();
    }

    @Override
    public void onGoodsNumChanged(int count, int type) {
        // The argument order flips: this method takes count then type, but the model takes type
        // then count.
        goodsModel.requestGoodsNum(type, count, new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showGoodsNumError(e.getCode());
                });
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> datas) {
                runOnView((view) -> {
                    view.showGoodsNum(datas);
                });
            }
        });
    }
}
