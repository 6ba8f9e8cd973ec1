/*
 * Declares picture interfaces in which each presenter method (update, save, delete) has a model
 * request with the same parameters plus an untyped ResultObserver. Update and save carry the whole
 * PicListBean list, save adds one more int, and the view shows only a count or an empty state.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.userCenter.bean.PicListBean;

import java.util.List;

import observer.ResultObserver;

public interface PicUploadContract {
    interface PicUploadView extends BaseView {
        void showPicEmpty();

        void showPicCount(int count);
    }

    interface PicUploadPresenter {
        void onPicUpdated(int id, int width, String content, List<PicListBean> beans);

        void onPicSaved(int id, int width, int i, String content, List<PicListBean> beans);

        void onPicDeleted(String content, String content1);
    }

    interface PicUploadModel {
        void requestPicUpdate(int id, int width, String content, List<PicListBean> beans, ResultObserver observer);

        void requestPicSave(int id, int width, int i, String content, List<PicListBean> beans, ResultObserver observer);

        void requestPicDelete(String content, String content1, ResultObserver observer);
    }
}
