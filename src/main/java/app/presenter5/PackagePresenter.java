/*
 * Loads a package list for an id through a PackageListApiImpl model and hands the result to the
 * view. On success the PackageListBean goes to showPackageList; on an API error the error code
 * goes to showPackageCount. Both calls pass through dispatch inside a ViewAction.
 */
package app.presenter5;

import app.bridge2.PackageListApiImpl;
import app.userpanel.PackageListContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.PackageListBean;

import observer.ResultObserver;

/**
 * 包裹的数据处理类
 */
public class PackagePresenter extends BasePresenter2<PackageListContract.PackageListView>
        implements PackageListContract.PackageListPresenter {

    public PackageListContract.PackageListModel model;

    public PackagePresenter(PackageListContract.PackageListView view) {
        super(view);
        model = new PackageListApiImpl();
    }

    @Override
    public void onPackageSelected(int id) {
        // id goes to loadPackageList as is. e is final in onApiError so the ViewAction can read
        // its code when it runs.
        model.loadPackageList(id, new ResultObserver<PackageListBean>() {
            @Override
            public void onSuccess(final PackageListBean data) {
                dispatch(new ViewAction<PackageListContract.PackageListView>() {
                    @Override
                    public void run(PackageListContract.PackageListView view) {
                        view.showPackageList(data);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<PackageListContract.PackageListView>() {
                    @Override
                    public void run(PackageListContract.PackageListView view) {
                        view.showPackageCount(e.getCode());
                    }
                });
            }
        });
    }

}
