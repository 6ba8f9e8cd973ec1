/*
 * Drives a daily sign-in flow on a SignInContract view: loading the week's info, repairing a
 * missed day, opening a cumulative box and loading a day's goods. Each method starts one request,
 * through SignInModel or directly through ActivityApi.doCumulativeSign, and posts its result with
 * runOnView lambdas. Failures in the last three methods also pass their error code to
 * showSignInError, which raises a toast for known codes before the view is updated.
 */
package app.presenter4;

import app.util.ToastHelper;

import app.contract.SignInContract;

import app.base.presenter.BasePresenter2;

import model.SignInModel;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.api.ActivityApi;
import observer.ResultObserver;

public class SignInPresenter extends BasePresenter2<SignInContract.View2> implements SignInContract.Presenter {
    public final SignInModel model;

    public SignInPresenter(SignInContract.View2 view) {
        super(view);
        model = new SignInModel();
    }

    /** The week's calendar and boxes; a failure shows the dialog's retry layer. */
    @Override
    public void fetchDailySignInfo() {
        model.queryDailySignInfo(new ResultObserver<DailySignInfoBean>() {
            @Override
            public void onSuccess(DailySignInfoBean info) {
                // The whole bean goes to the view, while failures in the next callback carry no
                // code at all.
                runOnView(view -> view.showDailySignInfo(info));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> view.getDailySignListFailed());
            }
        });
    }

    /** Repairs a missed day (paid in gold); every failure code goes to showRepairSuccess. */
    @Override
    public void repairSign(final int day) {
        model.queryRepairSignInfo(day, new ResultObserver<RepairSignInfoBean>() {
            @Override
            public void onSuccess(RepairSignInfoBean info) {
                runOnView(view -> view.showRepairSignInfo(info));
            }

            @Override
            public void onApiError(ApiException e) {
                // The toast is raised directly, not through runOnView, and it comes before the
                // view call.
                showSignInError(e.getCode());
                runOnView(view -> view.showRepairSuccess(e.getCode()));
            }
        });
    }

    /** Opens the box of the given cumulative days. */
    @Override
    public void doRepairSign(int day) {
        ActivityApi.doCumulativeSign(day, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object balance) {
                // The response is ignored; on success the view always receives a fresh empty list.
                runOnView(view -> view.showDailyGoods(new ArrayList<>()));
            }

            @Override
            public void onApiError(ApiException e) {
                showSignInError(e.getCode());
                runOnView(view -> view.showRepairFailed());
            }
        });
    }

    /** Signs the given day (today) and shows the goods it gave. */
    @Override
    public void fetchRepairSignInfo(final int day) {
        model.queryRepairGoodsList(day, new ResultObserver<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> goods) {
                runOnView(view -> view.showRepairGoods(goods));
            }

            @Override
            public void onApiError(ApiException e) {
                showSignInError(e.getCode());
                // No error layer is shown here; after the toast the view only hides its loading
                // state.
                runOnView(view -> view.hideLoading());
            }
        });
    }

    /**
     * Maps sign-in error codes to short toasts; for example, 180030 reports that the cumulative
     * days are not enough. Any other code matches no case and shows nothing, which is why callers
     * still update the view themselves.
     */
    public final void showSignInError(int code) {
        switch (code) {
            case 180001:
                ToastHelper.showShort("已经签到");
                break;
            case 180010:
                ToastHelper.showShort("时间不是今天");
                break;
            case 180020:
                ToastHelper.showShort("签到活动过期");
                break;
            case 180030:
                ToastHelper.showShort("累加天数不够");
                break;
            case 180040:
                ToastHelper.showShort("宝箱为空");
                break;
        }
    }

}
