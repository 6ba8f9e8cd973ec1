package model;

import com.branebex.kuoquan.main.bean.AutoGraphBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api.ActivityApi;
import app.contract.AutoGraphContract;
import observer.ResultObserver;

/**
 * Sign requests of the signed-in user: the sign info, signing, and the goods of a re-sign.
 */
public class AutoGraphModel implements AutoGraphContract.Model {
    @Override
    public void queryAutoGraph(ResultObserver<AutoGraphBean> observer) {
        ActivityApi.getSignInfo(observer);
    }

    @Override
    public void saveAutoGraph(String signStr, ResultObserver observer) {
        ActivityApi.doSign(signStr, observer);
    }

    @Override
    public void queryGoodsNumList(String type, ResultObserver<List<GoodsNumInfoBean>> observer) {
        ActivityApi.redoSign(type, observer);
    }
}
