/*
 * Adapts the accompany model contract to UserApi2: each of its three methods hands its arguments
 * and observer straight to one UserApi2 call, and keeps no state between calls.
 */
package app.bridge2;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.AccompanyContract;
import observer.ResultObserver;

public class AccompanyApiImpl
        implements AccompanyContract.AccompanyModel {

    @Override
    public void requestAccompanyList(ResultObserver observer) {
        // Forwards to deleteAllRoomTime with only the observer.
        UserApi2.deleteAllRoomTime(observer);
    }

    @Override
    public void requestAccompanyTime(int type, int pageNos, ResultObserver<PageBean<AccompanyTimeBean>> observer) {
        UserApi2.getRoomTimeTop(type, pageNos, observer);
    }

    @Override
    public void requestAccompanyUpdate(List<String> ids, ResultObserver observer) {
        UserApi2.deleteRoomTime(ids, observer);
    }
}
