package model;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserSimpleInfoBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;

import java.util.ArrayList;
import java.util.List;

import app.api.ActivityApi;
import app.contract.UserMatchContract;
import app.gift.BlacklistManager;
import app.gift.FriendManager;
import app.session.SessionManager;
import observer.ResultObserver;

/**
 * The home find-CP cards (HomeFindCpFragment through presenter4.UserListPresenter): the card list,
 * the match percentage with one user, today's apply count, and the friend application sent from a
 * card ("来自处CP").
 */
public class UserListModel implements UserMatchContract.Model {

    /** Apply type of an application sent from the find-CP cards (the apply list shows it as 来自处CP). */
    public static final int APPLY_TYPE_FIND_CP = 5;

    /**
     * Sends a friend application to the user of the card. FriendManager records it, so
     * isMatchEnabled answers true for that user afterwards.
     */
    @Override
    public void queryMatchStatus(int userId, ResultObserver observer) {
        FriendManager.getInstance().applyFriend(userId, APPLY_TYPE_FIND_CP, observer);
    }

    /**
     * Whether an application to this user is still pending (sent within the last seven days).
     */
    @Override
    public boolean isMatchEnabled(int userId) {
        return FriendManager.getInstance().isApplyPending(userId);
    }

    /**
     * The match percentage between the self user and the given user.
     */
    @Override
    public void queryUserMatch(int userId, ResultObserver<UserMatchBean> observer) {
        ActivityApi.getUserMatchingPercentage(userId, observer);
    }

    /**
     * The find-CP list, converted from UserSimpleInfoBean to UserInfo.
     */
    @Override
    public void queryMatchUsers(int pageNo, int pageSize, final ResultObserver<List<UserInfo>> observer) {
        ActivityApi.getFindCpList(pageNo, pageSize, new ResultObserver<List<UserSimpleInfoBean>>() {
            @Override
            public void onSuccess(List<UserSimpleInfoBean> data) {
                List<UserInfo> users = new ArrayList<>();
                if (data != null) {
                    for (UserSimpleInfoBean bean : data) {
                        users.add(bean.toUserInfo());
                    }
                }
                observer.onSuccess(users);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    /**
     * How many applications are left today: the bean carries the day's total and the used count.
     */
    @Override
    public void queryApplyNum(ResultObserver<UserApplyNumBean> observer) {
        ActivityApi.getFriendApplyNum(observer);
    }

    /**
     * Drops the self user, friends and blocked users from the list; the rest keep their order.
     */
    @Override
    public void filterMatchUsers(List<UserInfo> list, ResultObserver<List<UserInfo>> observer) {
        User self = SessionManager.getInstance().getSelfUser();
        List<UserInfo> result = new ArrayList<>();
        if (list != null) {
            for (UserInfo user : list) {
                if (self != null && user.getUserId() == self.userId) {
                    continue;
                }
                if (FriendManager.getInstance().isFriend(user.getUserId())
                        || BlacklistManager.getInstance().isBlocked(user.getUserId())) {
                    continue;
                }
                result.add(user);
            }
        }
        observer.onSuccess(result);
    }
}
