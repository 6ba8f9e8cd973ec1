/*
 * Passes userId, type, pageNos and the observer unchanged to UserApi2.getRelationWorth, typed for
 * a BillDealingsBean result.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.BillDealingsBean;

import app.api.UserApi2;
import app.userpanel.BillContract2;
import observer.ResultObserver;

public class BillDealingsApiImpl
        implements BillContract2.BillModel {
    @Override
    public void loadBillDealings(int userId, int type, int pageNos, ResultObserver<BillDealingsBean> resultObserver) {
        UserApi2.getRelationWorth(userId, type, pageNos, resultObserver);
    }
}
