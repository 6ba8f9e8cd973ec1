/*
 * Sends a goods id and count to UserApi2.convertBalance; the observer is typed for the resulting
 * list of GoodsNumInfoBean.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.GoodsNumContract;
import observer.ResultObserver;

public class GoodsNumApiImpl
        implements GoodsNumContract.GoodsNumModel {

    @Override
    public void requestGoodsNum(int goodsId, int goodsNum, ResultObserver<List<GoodsNumInfoBean>> observer) {
        UserApi2.convertBalance(goodsId, goodsNum, observer);
    }
}
