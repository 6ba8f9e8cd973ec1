package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for user list actions and paged user queries.
 */
public interface UserListContract {
    interface UserListCall {
        /**
         * bonusMoney is a long, while the other numeric parameters are ints.
         */
        void sendUserAction(int amount, int loadingState, int error, long bonusMoney, String quantity, ResultObserver callback);


        /**
         * Paged query; the result keeps its PageBean wrapper.
         */
        void queryUserList(int page, int pageSize, int viewType, int action, int flag, ResultObserver<PageBean<UserInfoRespBean>> callback);

        /**
         * Untyped callback, as with sendUserAction.
         */
        void updateUserList(int offset, int action, String quantity, String category, ResultObserver callback);
    }

    interface UserListActions {
        void updateUsers(int viewType, int playlist, int actionType, int flag);

        void loadUsers(int positionOffset, int action, String type);

        /**
         * The long parameter mirrors sendUserAction's long argument.
         */
        void sendAction(int showMenu, int count, int flag, long x, String doublePointer);

        void removeUser(int loadingState, int amount, int error);
    }

    interface UserListView extends BaseView {
        void showCount(int selectedIndex);

        void showLoading();

        void showError();

        void showEmpty();

        void showUser(UserInfoRespBean title);

        /**
         * Receives the whole page, not just its list.
         */
        void showUsers(PageBean<UserInfoRespBean> users);

        void hideLoading();

        void showRefresh();
    }
}
