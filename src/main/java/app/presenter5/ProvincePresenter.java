/*
 * Loads the province list for the region view on request and passes either the list or the error
 * code and message to the view through notifyView. The model is a concrete CityListApiImpl created
 * together with the presenter.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import java.util.List;

import app.bridge2.CityListApiImpl;

import app.userpanel.RegionContract;

import observer.ResultObserver;

public class ProvincePresenter extends BasePresenter2<RegionContract.RegionView> implements RegionContract.RegionPresenter {
    /**
     * The field is public and non-final, so outside code can replace the model, for example with a
     * test double, before onRegionStart is called.
     */
    public RegionContract.RegionModel model = new CityListApiImpl();

    public ProvincePresenter(RegionContract.RegionView view) {
        super(view);
    }

    @Override
    public void onRegionStart() {
        // Each call to onRegionStart sends a new request. Nothing here caches provinces or cancels
        // a request that is still running.
        model.requestProvinces(new ResultObserver<List<ProvinceItemBean>>() {
            @Override
            public void onSuccess(final List<ProvinceItemBean> provinceItemBeans) {
                notifyView(new ViewAction<RegionContract.RegionView>() {
                    @Override
                    public void run(RegionContract.RegionView view) {
                        view.showProvinces(provinceItemBeans);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<RegionContract.RegionView>() {
                    @Override
                    public void run(RegionContract.RegionView view) {
                        // Unlike the success path, errors pass both the code and the message to
                        // the view.
                        view.showRegionName(e.getCode(), e.getMessage());
                    }
                });
            }
        });
    }
}
