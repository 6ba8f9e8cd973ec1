/*
 * Declares the online-count roles: the Presenter fetches, and the Model delivers an OnlineNumBean
 * to a ResultObserver. The View shows the bean or a plain count.
 */
package app.contract;

import com.branebex.kuoquan.main.bean.OnlineNumBean;
import app.base.BaseView;
import observer.ResultObserver;

/**
 * 在线人数
 */
public interface OnlineNumContract {

    interface Model {

        void queryOnlineNum(ResultObserver<OnlineNumBean> observer);

    }

    interface Presenter {

        /**
         * 获取在线人数信息
         */
        void fetchOnlineNum();

    }

    interface View2 extends BaseView {

        /**
         * 显示在线人数
         */
        void showOnlineNum(OnlineNumBean bean);

        /**
         * Gets a bare int instead of the bean.
         */
        void showOnlineCount(int size);
    }
}
