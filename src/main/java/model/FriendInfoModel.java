package model;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import app.gift.FriendManager2;
import contract2.FriendContract;
import observer.ResultObserver;

/**
 * Gives FriendInfoPresenter the friend as FriendManager2 holds it; null when the friend is not in
 * the loaded list.
 */
public class FriendInfoModel implements FriendContract.FriendInfoLoader {
    @Override
    public void loadFriendInfo(int userId, ResultObserver<FriendInfoBean> observer) {
        observer.onSuccess(FriendManager2.getInstance().getFriendByUserId(userId));
    }
}
