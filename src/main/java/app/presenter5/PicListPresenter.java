/*
 * Forwards three picture operations (update, save and delete) to the picture model and maps each
 * reply onto the view. All three handle the outcome the same way: an API error sends its code to
 * showPicCount, and success calls showPicEmpty and ignores the returned bean. The raw
 * ResultObserver leaves that success payload typed as Object.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;
import app.bridge2.PicApiImpl;
import app.userpanel.PicUploadContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.PicListBean;

import java.util.List;

import observer.ResultObserver;

public class PicListPresenter extends BasePresenter2<PicUploadContract.PicUploadView> implements PicUploadContract.PicUploadPresenter {

    public PicUploadContract.PicUploadModel picModel;

    public PicListPresenter(PicUploadContract.PicUploadView view) {
        super(view);
        picModel = new PicApiImpl();
    }

    @Override
    public void onPicUpdated(int count, int wealth, String token, List<PicListBean> urls) {
        // count, wealth, token and urls pass to the model unchanged, and nothing is checked here,
        // so a null list reaches the model as is.
        picModel.requestPicUpdate(count, wealth, token, urls, new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showPicCount(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object bean) {
                runOnView((view) -> {
                    view.showPicEmpty();
                });
            }
        });
    }

    @Override
    public void onPicSaved(int count, int wealth, int style, String token, List<PicListBean> urls) {
        // This matches the update path with a style value added, so the view cannot tell a save
        // from an update by its callbacks.
        picModel.requestPicSave(count, wealth, style, token, urls, new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showPicCount(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object bean) {
                runOnView((view) -> {
                    view.showPicEmpty();
                });
            }
        });
    }

    @Override
    public void onPicDeleted(String userProfile, String uin) {
        // Deletion is keyed only by userProfile and uin, and its errors land on the same
        // showPicCount callback as the other two operations.
        picModel.requestPicDelete(userProfile, uin, new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showPicCount(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object bean) {
                runOnView((view) -> {
                    view.showPicEmpty();
                });
            }
        });
    }
}
