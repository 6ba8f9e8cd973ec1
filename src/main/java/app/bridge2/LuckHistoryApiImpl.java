/*
 * Backs the luck model with three stateless UserApi2 calls: history by type goes to
 * getLuckHistory, while both user luck goods requests take only an observer.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.LuckContract;
import observer.ResultObserver;

public class LuckHistoryApiImpl
        implements LuckContract.LuckModel {
    @Override
    public void requestLuckHistory(int type, ResultObserver<List<LuckHistoryInfoBean>> observer) {
        UserApi2.getLuckHistory(type, observer);
    }

    @Override
    public void requestUserLuckGoods(ResultObserver<UserLuckGoodsInfoBean> observer) {
        UserApi2.getLuckInfo(observer);
    }

    @Override
    public void requestUserLuckGoodsPage(ResultObserver<UserLuckGoodsInfoBean> observer) {
        // The page variant forwards to luckDraw, not to getLuckInfo.
        UserApi2.luckDraw(observer);
    }
}
