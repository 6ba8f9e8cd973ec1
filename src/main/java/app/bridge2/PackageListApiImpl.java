/*
 * Forwards a type code and an observer typed for PackageListBean to UserApi2.getGoodsTypes,
 * keeping no state between calls.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.PackageListBean;

import app.api.UserApi2;
import app.userpanel.PackageListContract;
import observer.ResultObserver;

public class PackageListApiImpl
        implements PackageListContract.PackageListModel {
    @Override
    public void loadPackageList(int type, ResultObserver<PackageListBean> resultObserver) {
        UserApi2.getGoodsTypes(type, resultObserver);
    }
}
