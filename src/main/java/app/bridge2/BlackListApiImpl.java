/*
 * Forwards a page number and page size to UserApi2.getBlackList, with an observer typed for a
 * BlackListBean result.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.BlackListBean;

import app.api.UserApi2;
import app.userpanel.BlacklistContract;
import observer.ResultObserver;

public class BlackListApiImpl
        implements BlacklistContract.BlacklistModel {
    @Override
    public void requestBlacklist(int page, int pageSize, ResultObserver<BlackListBean> resultObserver) {
        UserApi2.getBlackList(page, pageSize, resultObserver);
    }
}
