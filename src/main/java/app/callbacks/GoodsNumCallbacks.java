/*
 * Declares the goods-quantity contracts. UI actions open the goods dialog, update numbers and
 * counts, and show toasts. Requests fetch goods lists and goods info and submit goods, each
 * reporting through a ResultObserver rather than a return value. A view shows goods lists, package
 * tabs, counts, buy results and packages. The request interface extends BasePresenter, so
 * implementers also take on its members.
 */
package app.callbacks;

import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.HashMap;
import java.util.List;

public interface GoodsNumCallbacks {


    interface GoodsDialogActions {

        void showGoodsDialog(String roomId, int userId, boolean isAnchor);

        void updateGoodsNum(int goodsId, int goodsNum, int type);

        void updateGoodsCount(int goodsId, int goodsCount, int type);

        void showToast(String toast);
    }

    interface GoodsNumRequests extends BasePresenter {

        void fetchGoodsNum(int sort, int type, ResultObserver<List<GoodsNumInfoBean>> observer);

        void fetchGoodsNumByName(String roomId, ResultObserver<List<GoodsNumInfoBean>> observer);

        /**
         * The result arrives as a raw HashMap, so the compiler does not check its keys or value
         * types.
         */
        void fetchGoodsInfo(String vrid, int id, boolean isAnchor, ResultObserver<HashMap> observer);

        void submitGoods(int goodsId, int goodsNum, ResultObserver<Object> observer);
    }


    interface GoodsNumView extends BaseView {

        void showGoodsNum(List<GoodsNumInfoBean> goods, int fromType, int tabToType);


        void showPackageTab(int type);

        void showCount(int type);

        void showBuyResult(int type);

        void setCount(int goodsId, int goodsCount);

        void showPackages(List<PackageInfoBean> packageinfo);

    }
}
