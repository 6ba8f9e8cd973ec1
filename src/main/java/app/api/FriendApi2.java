/*
 * Issues the friend search request: reads the endpoint for key "user_search" from ConfigUtils,
 * sends every search parameter through the shared ApiService, unwraps the payload with
 * DataUnwrapper and delivers it to the caller's observer.
 */
package app.api;

import com.branebex.kuoquan.friend.bean.SearchFriendBean;

import observer.ResultObserver;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;

public class FriendApi2 {


    // 好友查找
    public static void searchFriend( String nickName,int countryId, String startDate, int page, int size,int type,int tab, final ResultObserver<SearchFriendBean> observer) {
        // The address is looked up on each call; nickName, countryId, startDate, page, size, type
        // and tab are forwarded unchanged in that order.
        String url = ConfigUtils.getConfigValue("user_search");
        HttpManager.getInstance().getApiService().searchFriend(url,nickName,countryId,startDate,page,size,type,tab).map(new HttpManager.DataUnwrapper<SearchFriendBean>()).compose(IoMainSchedulers.<SearchFriendBean>getTransformer()).subscribe(observer);
    }
}
