/*
 * Loads a worth ranking for a given datetime string through the model inherited from
 * BaseModelPresenter, typed as WorthTopApiImpl. On success the returned list is shown; on any API
 * error an empty state is shown.
 */
package app.presenter5;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

import app.bridge2.WorthTopApiImpl;

import observer.ResultObserver;

import app.userpanel.WorthTopContract;

public class WorthRankPresenter extends BaseModelPresenter<WorthTopApiImpl, WorthTopContract.WorthTopView>
        implements WorthTopContract.WorthTopPresenter {

    @Override
    public void queryWorthTop(String datetime) {
        // datetime is forwarded unchanged, so its format is set by the model.
        this.model.loadWorthTopList(datetime, new ResultObserver<List<UserWorthTopInfoBean>>() {
            @Override
            public void onSuccess(List<UserWorthTopInfoBean> bean) {
                runOnView(view -> notifyList(bean, view));
            }

            @Override
            public void onApiError(ApiException e) {
                // The error code is dropped, so every failure shows the same empty ranking.
                runOnView(view -> notifyEmpty(view));
            }
        });
    }

    private void notifyEmpty(WorthTopContract.WorthTopView view) {
        view.showEmptyWorthTop();
    }

    private void notifyList(List<UserWorthTopInfoBean> result, WorthTopContract.WorthTopView view) {
        view.showWorthTopList(result);
    }
}
