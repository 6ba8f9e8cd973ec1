/*
 * Groups interfaces for choosing a server host. The model fetches a domain, a host URL, a host
 * list and the app config, or posts String form fields, each replying through a ResultObserver.
 * The view gets the switched index or a failure.
 */
package login;

import com.branebex.kuoquan.base.db.bean.HostUrlBean;

import java.util.Map;

import app.base.BaseView;
import observer.ResultObserver;

public interface HostUrlContract {
    interface View2 extends BaseView {
        void onDomainSwitched(int index);

        void onDomainFailed();
    }

    interface Model {
        void fetchDomain(ResultObserver<String> callback);

        void postForm(String url, Map<String, String> fields, ResultObserver callback);

        void fetchHostUrl(String baseUrl, ResultObserver<HostUrlBean> callback);

        void fetchAppConfig(ResultObserver<Object> callback);

        void fetchHostList(ResultObserver callback);
    }

    interface Presenter {
        void onHostSelected(String url);
    }
}
