/*
 * Serves a GoodsNumView from a GoodsModel: it loads package items, exchanges goods, and loads
 * goods-count lists either for a given page or for a user. Each action calls one model method with
 * a ResultObserver. On success it builds a ViewAction that carries the data. On an API error it
 * first shows a request-failed toast through AppUtils and then sends the error code to the view.
 * Every ViewAction goes through a static notify method into the inherited runOnView. Package
 * results are flattened from a map into one list and tagged with a comparator id before they reach
 * the view.
 */
package app.presenter3;

import app.base.presenter.BasePresenter2;

import app.callbacks.GoodsNumCallbacks.GoodsDialogActions;
import app.callbacks.GoodsNumCallbacks.GoodsNumView;

import app.model.GoodsModel;

import app.util.AppUtils;
import app.util.JsonUtil;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import observer.ResultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.presenter5.ViewAction;

public class PackagePresenter extends BasePresenter2<GoodsNumView> implements GoodsDialogActions {

    /**
     * Final, so each constructor assigns it exactly once.
     */
    public final GoodsModel model;

    public PackagePresenter(GoodsNumView view) {
        super(view);
        model = new GoodsModel();
    }

    /**
     * Takes an existing model instead of creating one; with no explicit super call this uses
     * BasePresenter2's no-argument constructor, and no view is passed in.
     */
    public PackagePresenter(GoodsModel model) {
        this.model = model;
    }

    @Override
    public void showGoodsDialog(String userId, int roomId, final boolean isShowPackage) {
        model.getPackageList(userId, roomId, isShowPackage, new ResultObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap map) {
                // Collects the beans from every map entry; their order follows HashMap iteration,
                // so items from different keys come in no defined order.
                List<PackageInfoBean> smallGoodsList = new ArrayList<>();
                for (Object key : map.keySet()) {
                    // The key is looked up again in its String form, so a non-String key with no
                    // matching String key yields null and its entry is skipped.
                    Object o = map.get(String.valueOf(key));
                    if (o == null) continue;
                    // Each value is serialized back to JSON and parsed as a list, which turns
                    // whatever the map held into typed PackageInfoBean objects.
                    String str = JsonUtil.toJson(o);
                    List<PackageInfoBean> pbs = JsonUtil.jsonToList(str, PackageInfoBean.class);

                    // A goods state of 2 keeps comparator id 2, while any other state, such as 0
                    // or 5, becomes 1, so only the ids 1 and 2 reach the view.
                    for (PackageInfoBean bean : pbs) {
                        if (bean.getGoodsState() != 2)
                            bean.setComparatorid(1);
                        else
                            bean.setComparatorid(bean.getGoodsState());
                    }
                    smallGoodsList.addAll(pbs);
                }

                ViewAction<GoodsNumView> action = view -> {
                    view.showPackages(smallGoodsList);
                };
                notifyPackageList(PackagePresenter.this, action);
            }

            @Override
            public void onApiError(ApiException e) {
                // The toast is shown directly, outside runOnView, before the error code reaches
                // the view through showBuyResult.
                AppUtils.showRequestFailedToast(e.getCode());
                ViewAction<GoodsNumView> action = view -> {
                    view.showBuyResult(e.getCode());
                };
                notifyPackageListError(PackagePresenter.this, action);
            }
        });
    }

    @Override
    public void updateGoodsNum(int userId, int tpye, int goodId) {
        // Only userId and tpye reach the model; goodId stays in the closure and goes to setCount
        // together with tpye after a successful exchange, and the response object is ignored.
        model.exchangeGoods(userId, tpye, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ViewAction<GoodsNumView> action = view -> {
                    view.setCount(goodId, tpye);
                };
                notifyExchangeSuccess(PackagePresenter.this, action);
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                ViewAction<GoodsNumView> action = view -> {
                    view.showPackageTab(e.getCode());
                };
                notifyExchangeError(PackagePresenter.this, action);
            }
        });
    }

    @Override
    public void updateGoodsCount(int didx, final int p, final int tag) {
        // didx and p go to the model; tag is not sent and only travels through the closure so
        // showGoodsNum receives it along with the list and p.
        model.getGoodsNumList(didx, p, new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> list) {
                ViewAction<GoodsNumView> action = view -> {
                    view.showGoodsNum(list, tag, p);
                };
                notifyGoodsNumList(PackagePresenter.this, action);
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                ViewAction<GoodsNumView> action = view -> {
                    view.showCount(e.getCode());
                };
                notifyGoodsNumError(PackagePresenter.this, action);
            }
        });
    }

    @Override
    public void showToast(String stringID) {
        // Loads the user's goods list by stringID and reuses showGoodsNum with tag 0 and page 0;
        // the success path shows no toast, and only the error path does.
        model.getUserGoodsList(stringID, new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> list) {
                ViewAction<GoodsNumView> action = view -> {
                    view.showGoodsNum(list,0,0);
                };
                notifyUserGoodsList(PackagePresenter.this, action);
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                ViewAction<GoodsNumView> action = view -> {
                    view.showCount(e.getCode());
                };
                notifyUserGoodsError(PackagePresenter.this, action);
            }
        });
    }


    /**
     * Static pass-throughs to runOnView, one per outcome; all eight behave the same.
     */
    public static void notifyPackageList(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyPackageListError(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyGoodsNumList(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyGoodsNumError(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyExchangeSuccess(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyExchangeError(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyUserGoodsList(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyUserGoodsError(PackagePresenter fromP, ViewAction<GoodsNumView> toV) {
        fromP.runOnView(toV);
    }
}
