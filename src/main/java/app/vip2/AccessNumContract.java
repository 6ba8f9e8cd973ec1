package app.vip2;

import com.branebex.kuoquan.vip.bean.AccessNumBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * The "who saw me" entry of one's own profile: how many users visited it.
 */
public interface AccessNumContract {
    interface View extends BaseView {
        /** The count could not be loaded; code is the server's error code. */
        void hideAccessViews(int code);

        /** The loaded count; the bean may be null. */
        void updateVisitorView(AccessNumBean bean);
    }

    interface Presenter {
        void loadAccessNum();
    }

    interface Model {
        void fetchAccessNum(ResultObserver<AccessNumBean> observer);
    }
}
