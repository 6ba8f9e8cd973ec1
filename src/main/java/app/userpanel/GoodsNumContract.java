/*
 * Declares goods-count interfaces; the presenter takes (count, type) while the model takes (type,
 * count), so the two ints appear in opposite order, and the view shows a list of GoodsNumInfoBean
 * or an int error.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import observer.ResultObserver;

public interface GoodsNumContract {
    interface GoodsNumView extends BaseView {
        void showGoodsNum(List<GoodsNumInfoBean> goods);

        void showGoodsNumError(int msg);
    }

    interface GoodsNumPresenter {
        void onGoodsNumChanged(int count, int type);
    }

    interface GoodsNumModel {
        void requestGoodsNum(int type, int count, ResultObserver<List<GoodsNumInfoBean>> observer);
    }
}
