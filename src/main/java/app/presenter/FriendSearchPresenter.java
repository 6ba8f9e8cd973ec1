/*
 * Forwards a search request, with all its filters and the page number, to a model built as a
 * SearchFriendAdapter, then hands the result to dispatch. A SearchFriendBean goes to
 * onSearchSuccess, and an API error goes to onSearchError as its code only.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.SearchFriendBean;

import observer.ResultObserver;

import app.friend.adapter.SearchFriendAdapter;

import search.FriendSearchContract;

public class FriendSearchPresenter  extends BasePresenter2<FriendSearchContract.FriendSearchView> implements FriendSearchContract.FriendSearchPresenterContract{
    public FriendSearchContract.FriendSearchModelContract model;

    public FriendSearchPresenter(FriendSearchContract.FriendSearchView view){
        super(view);
        model = new SearchFriendAdapter();
    }

    @Override
    public void searchUser(String keyword, int pagerType, String province, int maleAge, int femaleAge, int gender, int page) {
        // Arguments pass through unchanged and in the same order, so the model, not this
        // presenter, interprets the page and filter values.
        model.searchFriend(keyword, pagerType, province, maleAge, femaleAge, gender, page, new ResultObserver<SearchFriendBean>() {
            @Override
            public void onSuccess(SearchFriendBean bean) {

                dispatch(view -> {
                    view.onSearchSuccess(bean);
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> {
                    view.onSearchError(e.getCode());
                });
            }
        });
    }
}
