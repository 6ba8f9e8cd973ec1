/*
 * Declares region interfaces: the model delivers a list of ProvinceItemBean that showProvinces
 * takes directly, and the view can also show one region name with its location id.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import java.util.List;

import observer.ResultObserver;

public interface RegionContract {
    interface RegionView extends BaseView {
        void showProvinces(List<ProvinceItemBean> provinceItemBeans);

        void showRegionName(int locationId, String locationName);
    }

    interface RegionPresenter {
        void onRegionStart();
    }

    interface RegionModel {
        void requestProvinces(ResultObserver<List<ProvinceItemBean>> observer);
    }
}
