/*
 * Declares the first-charge roles: the Presenter fetches by goods id, and the Model queries that
 * id's FirstChargeTask list through a ResultObserver. The View then shows either the tasks or an
 * ApiException.
 */
package app.contract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import app.base.BaseView;
import observer.ResultObserver;

/**
 * 首充
 */
public interface FirstChargeContract {

    interface Model {

        /**
         * 获取首充任务信息
         * @param goodsId goodsId
         * @param observer 回调方法
         */
        void queryFirstChargeTasks(String goodsId, ResultObserver<java.util.List<com.branebex.kuoquan.main.bean.FirstChargeTask>> observer);


    }

    interface Presenter {

        /**
         * The goods id passes unchanged to the Model's queryFirstChargeTasks.
         */
        void fetchFirstCharge(String goodsId);
    }

    interface View2 extends BaseView {

        void showFirstChargeTasks(java.util.List<com.branebex.kuoquan.main.bean.FirstChargeTask> bean);

        void showError(ApiException error);
    }
}
