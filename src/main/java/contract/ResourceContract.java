/*
 * Defines how static resources are fetched, saved and downloaded by key through ResultObserver
 * callbacks. It also defines how presenters and callbacks learn that a keyed resource was updated,
 * failed or became ready.
 */
package contract;

import app.base.BaseView;

import com.branebex.kuoquan.common.bean.StaticResourceBean;

import observer.ResultObserver;

public interface ResourceContract {
    /**
     * 资源管控界面契约
     */
    interface ResourcePresenter extends BaseView {
        void onResourceUpdated(String key , boolean success);
        void onResourceError(String error);
    }

    /**
     * 静态资源数据源接口
     */
    interface StaticResourceDataSource {
        void downloadItem(StaticResourceBean.StaticResourceItem item, ResultObserver<Boolean> callback);

        void fetchResource(String key, ResultObserver<StaticResourceBean> callback);

        void saveResource(String key, StaticResourceBean resource, ResultObserver<Boolean> callback);
    }

    interface ResourceCallback {
        void onResourceReady(String key);
    }
}
