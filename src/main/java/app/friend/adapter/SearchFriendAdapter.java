/*
 * Runs a friend search by passing every filter, the page and the page size unchanged to the second
 * friend API, which delivers its result to the observer directly. No paging math or conversion
 * happens here.
 */
package app.friend.adapter;

import app.api.FriendApi2;
import search.FriendSearchContract;
import com.branebex.kuoquan.friend.bean.SearchFriendBean;
import observer.ResultObserver;

public class SearchFriendAdapter implements FriendSearchContract.FriendSearchModelContract {
    @Override
    public void searchFriend(String goodsType, int gender, String name, int minAge, int maxAge, int page, int pageSize, ResultObserver<SearchFriendBean> resultObserver) {
        FriendApi2.searchFriend(goodsType, gender, name, minAge, maxAge, page, pageSize,resultObserver);
    }
}
