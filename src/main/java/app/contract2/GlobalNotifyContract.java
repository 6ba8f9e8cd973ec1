/*
 * Declares a notice contract: the model loads GlobalNotifyBean items wrapped in a QueryResult, the
 * view can show, append or add new items, and the listener handles refresh, read and delete by int
 * code.
 */
package app.contract2;

import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.friend.bean.QueryResult;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface GlobalNotifyContract {

    interface GlobalNotifyListener {
        void onNotifyRefresh();
        void onNotifyRead(int code);
        void onNotifyDelete(int code);
    }

    interface GlobalNotifyView extends BaseView {
        void showNotifyList(List<GlobalNotifyBean> list, boolean state);
        void showNotifyCount(int count);
        /**
         * Both showNotifyList and appendNotify take the list with a boolean state, while
         * showNewNotify takes the list alone.
         */
        void appendNotify(List<GlobalNotifyBean> list, boolean state);
        void showNewNotify(List<GlobalNotifyBean> list);
        void showNotifyIndex(int index);
        void showNotifyStatus(int code);
    }

    interface GlobalNotifyModel {
        /**
         * Takes three ints, id, code and draw, and delivers its result as a QueryResult of
         * GlobalNotifyBean.
         */
        void loadGlobalNotify(int id, int code, int draw, ResultObserver<QueryResult<GlobalNotifyBean>> callback);
    }
}
