/*
 * Requests a page of UserPraiseListBean by forwarding type, page number, row count and the
 * observer to UserApi2.getRelationLikeTop.
 */
package app.bridge2;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;

import app.api.UserApi2;
import app.userpanel.PraiseContract;
import observer.ResultObserver;

public class PraiseListApiImpl
        implements PraiseContract.PraiseModel {
    @Override
    public void requestPraiseList(int type, int pageNos, int rows, ResultObserver<PageBean<UserPraiseListBean>> observer) {
        UserApi2.getRelationLikeTop(type, pageNos, rows, observer);
    }
}
