/*
 * Declares a user-list screen. RankUserCall fetches admin users for a room and a list type, and
 * RankUserActions starts the load. RankUserView is told when the list has loaded and gets the
 * users as UserInfo, not as the response bean.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

public interface RankUserContract {


    interface RankUserCall extends BasePresenter {


        void getSystemAdminList(int roomId, int listType, ResultObserver<List<UserInfoRespBean>> callback);
    }


    interface RankUserActions {


        void loadUserList();
    }


    interface RankUserView extends BaseView {


        void onListLoaded();


        void showUsers(List<UserInfo> data);
    }
}
