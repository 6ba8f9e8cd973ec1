package model;

import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;

import java.util.List;

import app.api.ActivityApi;
import app.contract.SignInContract;
import observer.ResultObserver;

/**
 * Daily sign-in requests. Both goods queries are the one list request of the daily sign
 * (doDailySign), which answers with the goods of the given day.
 */
public class SignInModel implements SignInContract.Model {
    @Override
    public void queryRepairSignInfo(int userId, ResultObserver<RepairSignInfoBean> observer) {
        ActivityApi.redoDailySign(userId, observer);
    }

    @Override
    public void queryDailySignInfo(ResultObserver<DailySignInfoBean> observer) {
        ActivityApi.getDailySignList(observer);
    }

    @Override
    public void queryRepairGoodsByType(int goodsType, ResultObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> observer) {
        ActivityApi.doDailySign(goodsType, observer);
    }

    @Override
    public void queryRepairGoodsList(int type, ResultObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> observer) {
        ActivityApi.doDailySign(type, observer);
    }
}
