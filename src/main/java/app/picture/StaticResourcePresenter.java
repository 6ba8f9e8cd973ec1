/*
 * Fetches a static resource for a requested type from a data source, stores the fetched data
 * through the same source, and tells the view how each step ended. Two nested observers chain the
 * work: the first reacts to the fetch and, when data arrives, starts the save with the second.
 * Every view call goes through runOnView of this presenter.
 */
package app.picture;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.StaticResourceBean;

import app.common.StaticResourceManager;

import contract.ResourceContract;

import observer.ResultObserver;

import app.util.Logger;

public class StaticResourcePresenter extends BasePresenter2<ResourceContract.ResourcePresenter> implements ResourceContract.ResourceCallback {

    /**
     * Public and created in the constructor; the fetch callback reads it again when saving, so the
     * save uses whatever instance the field holds at that moment.
     */
    public ResourceContract.StaticResourceDataSource resourceModel;

    public StaticResourcePresenter(ResourceContract.ResourcePresenter view) {
        super(view);
        resourceModel = new StaticResourceManager();
    }

    /**
     * Starts a fetch for one resource type; the type travels with the callback so every reply to
     * the view names it.
     */
    @Override
    public void onResourceReady(String type) {
        resourceModel.fetchResource(type, new StaticResourceCallback(this, type));
    }

    /**
     * Maps the fetch result: an API error becomes onResourceError, a null body becomes
     * onResourceUpdated with false, and any data is passed on to be saved.
     */
    private static class StaticResourceCallback extends ResultObserver<StaticResourceBean> {

        private final StaticResourcePresenter presenter;
        private final String type;

        StaticResourceCallback(StaticResourcePresenter presenter, String type) {
            this.presenter = presenter;
            this.type = type;
        }

        @Override
        public void onApiError(ApiException error) {
            Logger.error("StaticResourceManager__", "静态资源Http请求失败，type：" + type);
            presenter.runOnView((view) -> notifyRequestError(type, view));
        }

        @Override
        public void onSuccess(StaticResourceBean dataInfo) {
            if (dataInfo == null) {
                Logger.error("StaticResourceManager__", "静态资源dataInfo ==null，type：" + type);
                presenter.runOnView((view) -> notifyNoData(type, view));
                return;
            }

            // Saving is a second asynchronous step whose Boolean result reaches the view as the
            // updated flag.
            presenter.resourceModel.saveResource(type, dataInfo, new ResourceCacheCallback(this));
        }

        private static void notifyNoData(String type, ResourceContract.ResourcePresenter view) {
            view.onResourceUpdated(type, false);
        }

        private static void notifyRequestError(String type, ResourceContract.ResourcePresenter view) {
            view.onResourceError(type);
        }

        /**
         * Holds the outer callback to reach its presenter and type; a failed save is reported as
         * onResourceError, like a failed fetch.
         */
        private static class ResourceCacheCallback extends ResultObserver<Boolean> {

            private final StaticResourceCallback callback;

            ResourceCacheCallback(StaticResourceCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onApiError(ApiException error) {
                callback.presenter.runOnView((view) -> notifyCacheError(callback.type, view));
            }

            @Override
            public void onSuccess(Boolean updated) {
                callback.presenter.runOnView((view) -> notifyCacheSuccess(callback.type, updated, view));
            }

            private static void notifyCacheSuccess(String type, Boolean updated, ResourceContract.ResourcePresenter view) {
                view.onResourceUpdated(type, updated);
            }

            private static void notifyCacheError(String type, ResourceContract.ResourcePresenter view) {
                view.onResourceError(type);
            }
        }
    }
}
