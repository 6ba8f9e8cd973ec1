/*
 * Declares lucky-goods list interfaces: the model yields one PageBean of LuckGoodsInfoBean, which
 * showLuckGoodsList accepts unchanged, and the view also shows a count.
 */
package app.userpanel;

import app.base.BasePresenter;
import app.base.BaseView;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;

import observer.ResultObserver;

public interface LuckGoodsContract {
    interface LuckGoodsView extends BaseView {
        void showLuckGoodsCount(int count);

        void showLuckGoodsList(PageBean<LuckGoodsInfoBean> data);
    }

    interface LuckGoodsPresenter {
        void onLuckGoodsChanged(int page, int count);
    }

    /**
     * As in LuckContract, this model interface extends BasePresenter and inherits its members.
     */
    interface LuckGoodsModel extends BasePresenter {
        void requestLuckGoods(int type, int count, ResultObserver<PageBean<LuckGoodsInfoBean>> observer);

    }
}
