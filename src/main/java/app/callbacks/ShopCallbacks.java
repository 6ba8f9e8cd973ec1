/*
 * Declares shop contracts: a tab action, a request that delivers shop info as a raw HashMap
 * through a ResultObserver, and a view that shows items and a category.
 */
package app.callbacks;

import com.branebex.kuoquan.shop.bean.ShopInfoBean;

import app.base.BaseView;
import observer.ResultObserver;

import java.util.HashMap;
import java.util.List;

public interface ShopCallbacks {

    interface ShopActions {

        void showShopTab(int type);
    }

    interface ShopRequests {
        void fetchShopInfo(int type, ResultObserver<HashMap> observer);

    }

    interface ShopView extends BaseView {

        void showShopItems(List<ShopInfoBean> shopInfoBeans);

        void showShopCategory(int type);

    }
}
