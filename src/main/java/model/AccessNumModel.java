package model;

import com.branebex.kuoquan.vip.bean.AccessNumBean;

import app.vip.VipApi;
import app.vip2.AccessNumContract;
import observer.ResultObserver;

/**
 * Loads the visitor count of the signed-in user's profile.
 */
public class AccessNumModel implements AccessNumContract.Model {
    @Override
    public void fetchAccessNum(ResultObserver<AccessNumBean> observer) {
        VipApi.getTotalVisitedNum(observer);
    }
}
