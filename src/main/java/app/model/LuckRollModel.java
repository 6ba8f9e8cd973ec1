package app.model;

import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;

import java.util.List;

import app.api.GoodsApi;
import app.api.LantaRenApi;
import app.api.UserApi2;
import app.callbacks.LuckRollCallbacks.LuckRollRequests;
import observer.ResultObserver;

/**
 * Lucky draw requests: drawing, the draw history of a luck type and the draws left for a type.
 */
public class LuckRollModel implements LuckRollRequests {
    @Override
    public void rollLottery(int rollType, int useTimes, ResultObserver<RollResultBean> observer) {
        GoodsApi.drawLuck(rollType, useTimes, observer);
    }

    @Override
    public void fetchLuckHistory(int pageIndex, ResultObserver<List<LuckHistoryInfoBean>> observer) {
        UserApi2.getLuckHistory(pageIndex, observer);
    }

    @Override
    public void fetchLuckTimes(int type, ResultObserver<UserLuckTimesInfoBean> observer) {
        LantaRenApi.getLuckTimes(type, observer);
    }
}
