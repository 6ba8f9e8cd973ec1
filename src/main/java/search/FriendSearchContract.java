package search;

import com.branebex.kuoquan.friend.bean.SearchFriendBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Searching friends by nick name, with filters and paging: the view shows a page of results or the
 * error code, the presenter takes the search, the model asks the server.
 */
public interface FriendSearchContract {

    interface FriendSearchView extends BaseView {
        void onSearchSuccess(SearchFriendBean result);
        void onSearchError(int code);
    }

    interface FriendSearchPresenterContract {
        void searchUser(String keyword, int pagerType, String province, int maleAge, int femaleAge, int gender, int page);
    }

    interface FriendSearchModelContract {
        void searchFriend(String keyword, int pagerType, String province, int maleAge, int femaleAge, int gender, int page, ResultObserver<SearchFriendBean> observer);
    }
}
