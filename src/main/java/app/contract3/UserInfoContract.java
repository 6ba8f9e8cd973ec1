package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for loading and updating user info.
 */
public interface UserInfoContract {
    interface UserInfoCall {

        /**
         * The callback is untyped, so callers must cast whatever result it delivers.
         */
        void updateUser(int userId, String refreshFlag, String key, ResultObserver callback);

        /**
         * Paged query; the result is a PageBean of UserInfoRespBean.
         */
        void queryUsers(int requestType, String source, int page, int pageSize, int actionFlag, ResultObserver<PageBean<UserInfoRespBean>> callback);
    }

    interface UserInfoActions {
        void saveUserInfo(int offset, String delta, String userId);

        void removeUser(int holderPosition, String refreshFlag, int position);

        void searchUsers(int roomId, String loadMore, int userId, int position);
    }

    interface UserInfoView extends BaseView {

        void showCount(int count);

        void hideLoading();

        void showLoading();

        void showUser(UserInfoRespBean roomInfo);

        void showEmpty();

        /**
         * Receives the whole page wrapper, not just its list.
         */
        void showUsers(PageBean<UserInfoRespBean> users);
    }
}
