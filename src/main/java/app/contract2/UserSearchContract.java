/*
 * Declares a user search contract: the model searches by keyword with int pos and state, and a
 * paged variant adds color, draw and save, both delivering a QueryResult of UserInfo.
 */
package app.contract2;

import com.branebex.kuoquan.friend.bean.QueryResult;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserSearchContract {

    interface UserSearchListener {
        void onSearchKeyword(String keyword);
        void onSearchEmpty();
        /**
         * Passes the keyword with pos, state and color, which searchUsersPage takes along with
         * draw and save.
         */
        void onSearchPage(String keyword, int pos, int state, int color);
    }

    interface UserSearchView extends BaseView {
        /**
         * Both showUsers and appendUsers take the UserInfo list and a boolean state, and the view
         * also shows and hides a loading state.
         */
        void showUsers(List<UserInfo> userInfos, boolean state);
        void appendUsers(List<UserInfo> userInfos, boolean state);
        void showSearchLoading();
        void hideSearchLoading();
    }

    interface UserSearchModel {
        void searchUsers(String keyword, int pos, int state, ResultObserver<QueryResult<UserInfo>> callback);
        void searchUsersPage(String keyword, int pos, int state, int color, int draw, int save, ResultObserver<QueryResult<UserInfo>> callback);
    }
}
