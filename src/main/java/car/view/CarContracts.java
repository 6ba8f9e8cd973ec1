/*
 * Declares callback contracts for a car list: a view that shows loading and a list of CarInfo, a
 * loading-hider, and a result-observer callback.
 */
package car.view;

import com.branebex.kuoquan.car.bean.CarInfo;

import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

public interface CarContracts {
    interface CarView extends BaseView {
        void showLoading();

        void showCars(List<CarInfo> result);
    }

    interface CarLoadingView {
        void hideLoading();
    }

    interface CarListCallback {
        void onCarsLoaded(ResultObserver<List<CarInfo>> carListSubscriber);
    }
}
