/*
 * Loads the worth top list from a start time string, passed unparsed to
 * UserApi2.topRelationRevenueWorth with an observer typed for a list of UserWorthTopInfoBean.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.WorthTopContract;
import observer.ResultObserver;

public class WorthTopApiImpl
        implements WorthTopContract.WorthTopModel {
    @Override
    public void loadWorthTopList(String startTime, ResultObserver<List<UserWorthTopInfoBean>> resultObserver) {
        UserApi2.topRelationRevenueWorth(startTime, resultObserver);
    }
}
