/*
 * Supplies the apply list by handing the observer straight to one friend API request, with no
 * state or conversion here.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.ApplyContract;
import com.branebex.kuoquan.friend.bean.ApplyListBean;
import observer.ResultObserver;

/**
 * 应用Adapter
 */
public class FriendApplyAdapter implements ApplyContract.ApplyLoadCallback {
    @Override
    public void loadApplyList(ResultObserver<ApplyListBean> observer) {
        FriendApi.getFriendApplyGoodsList(observer);
    }
}
