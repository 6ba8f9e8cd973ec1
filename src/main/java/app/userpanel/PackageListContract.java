/*
 * Declares the package list contract together with type codes and a limit of 100 shared through
 * the interface.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.PackageListBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface PackageListContract {
    /**
     * Interface constants are implicitly public, static and final.
     */
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int DEFAULT_LIMIT = 100;

    interface PackageListView extends BaseView {

        void showPackageList(PackageListBean result);

        void showPackageCount(int result);


    }

    interface PackageListPresenter {

        void onPackageSelected(int position);
    }

    interface PackageListModel {
        void loadPackageList(int page, ResultObserver<PackageListBean> observer);

    }
}
