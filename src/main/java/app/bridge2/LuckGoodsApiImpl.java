/*
 * Pages through luck goods by handing page, size and a PageBean-typed observer to
 * UserApi2.getLuckUserHistory unchanged. No paging state is kept here.
 */
package app.bridge2;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;

import app.api.UserApi2;
import app.userpanel.LuckGoodsContract;
import observer.ResultObserver;

public class LuckGoodsApiImpl
        implements LuckGoodsContract.LuckGoodsModel {
    @Override
    public void requestLuckGoods(int page, int size, ResultObserver<PageBean<LuckGoodsInfoBean>> observer) {
        UserApi2.getLuckUserHistory(page, size, observer);
    }
}
