/*
 * Picks one of four UserApi2 history queries by the isSend code and forwards type, page and the
 * observer to it.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.BillRespBean;

import app.api.UserApi2;
import app.userpanel.BillContract;
import observer.ResultObserver;

public class BillApiImpl implements BillContract.BillModel {
    @Override
    public void requestBill(int type, int page, int isSend, ResultObserver<BillRespBean> observer) {
        // Codes 0 to 3 each map to one query; any other value sends no request, so this method
        // never calls the observer.
        if (isSend == 0) {
            UserApi2.getBalanceHistory(type, page, observer);
        } else if (isSend == 1) {
            UserApi2.getSendGoodsHistory(type, page, observer);
        }else if(isSend == 2){
            UserApi2.getRevenueGoodsHistory(type,page,observer);
        }else if (isSend == 3){
            UserApi2.getOthersBalanceHistory(type,page,observer);
        }

    }
}
