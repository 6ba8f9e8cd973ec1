/*
 * Forwards a user id, page and page size to UserApi2.getFollowUserList, with an observer typed for
 * a BaseBean wrapping a PageBean of Fans.
 */
package app.bridge2;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.Fans;

import app.api.UserApi2;
import app.userpanel.FansContract;
import observer.ResultObserver;

public class FansApiImpl
        implements FansContract.FansModel {
    @Override
    public void requestFans(long userId, int page, int pageSize, ResultObserver<BaseBean<PageBean<Fans>>> resultObserver) {
        UserApi2.getFollowUserList(userId, page, pageSize, resultObserver);
    }
}
