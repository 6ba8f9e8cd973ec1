package model;

import com.branebex.kuoquan.main.bean.FirstChargeTask;

import java.util.List;

import app.api.ActivityApi;
import app.contract.FirstChargeContract;
import observer.ResultObserver;

/**
 * Loads the first-charge tasks; the id the presenter passes goes to the task query unchanged.
 */
public class FirstChargeModel implements FirstChargeContract.Model {
    @Override
    public void queryFirstChargeTasks(String goodsId, ResultObserver<List<FirstChargeTask>> observer) {
        ActivityApi.getUserTaskInfo(goodsId, observer);
    }
}
