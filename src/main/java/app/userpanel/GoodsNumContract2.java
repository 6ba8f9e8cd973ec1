/*
 * Declares a goods-count contract: the model loads a GoodsNumInfoBean list and the view shows that
 * list or a single count, while the presenter declares only a no-argument release.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface GoodsNumContract2 {
    interface GoodsNumView extends BaseView {
        void showGoodsCount(int num);

        void showGoodsNumList(List<GoodsNumInfoBean> bean);
    }

    interface GoodsNumModel {

        void loadGoodsNumList(ResultObserver<List<GoodsNumInfoBean>> observer);
    }

    interface GoodsNumPresenter {
        void release();
    }
}
