/*
 * Takes no parameters beyond the observer and forwards it to UserApi2.getGoodsBalance, typed for a
 * list of GoodsNumInfoBean.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.GoodsNumContract2;
import observer.ResultObserver;

public class GoodsApiImpl
        implements GoodsNumContract2.GoodsNumModel {

    @Override
    public void loadGoodsNumList(ResultObserver<List<GoodsNumInfoBean>> observer) {
        UserApi2.getGoodsBalance(observer);
    }
}
