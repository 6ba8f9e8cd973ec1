/*
 * Tracks per-user message-ban state for the current room and reports it to a view. A list of
 * UserInfoRespBean entries acts as a cache. loadBanState answers from this cache when it can and
 * otherwise fetches the user from the server. Successful ban and unban calls and incoming
 * UserOperateMessage events create or update entries. A user counts as banned when the cached
 * message ban time is above zero, and room id and type are read from the LantaRenManager singleton
 * at each call.
 */
package app.presenter2;

import app.bridge.UserInfoBridge;
import app.contract3.UserRelationContract;
import org.greenrobot.eventbus.Subscribe;
import app.gift.LantaRenManager;
import app.message.UserOperateMessage;
import app.base.presenter.BasePresenter2;
import app.session.SessionManager;
import app.util.EventBusUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class UserBanPresenter extends BasePresenter2<UserRelationContract.UserRelationView> implements UserRelationContract.UserRelationActions {
    /**
     * Entries are matched by user id with a linear scan, and the first match wins.
     */
    public List<UserInfoRespBean> users;
    public UserRelationContract.UserRelationCall model;

    /**
     * No view is passed in. The implicit super call uses BasePresenter2's no-argument constructor.
     */
    public UserBanPresenter() {
        model = new UserInfoBridge();

        users = new ArrayList<>();
        EventBusUtils.register(this);
    }

    @Override
    public void loadBanState(int userId) {
        UserInfoRespBean userInfo = null;
        for (UserInfoRespBean iteUserInfoRespBean : users) {
            if (iteUserInfoRespBean.getUserId() == userId) {
                userInfo = iteUserInfoRespBean;
                break;
            }
        }
        // A cached entry answers immediately without a request. Otherwise the fetched user is
        // added to the cache, so the next call for the same id is served locally.
        if (userInfo != null) {
            showBanStatusOf(userInfo);
        } else {
            model.getVoiceUser(LantaRenManager.getInstance().getRoomId(),  LantaRenManager.getInstance().getRoomType(), userId, new ResultObserver<UserInfoRespBean>() {
                @Override
                public void onSuccess(UserInfoRespBean userInfo) {
                    users.add(userInfo);
                    // Banned means a ban time greater than zero, the same test that
                    // showBanStatusOf uses.
                    notifyView(view -> view.setBanState(userInfo.getMessageBanTime() > 0));
                }

                @Override
                public void onApiError(ApiException e) {
                    notifyView(view -> view.onBanStateError());
                }
            });
        }
    }

    @Override
    public void banUser(UserInfo userInfo) {
        // the same ban duration is sent to the server and stored in the local cache
        model.banMessage(
                LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo, 1094004736L, new ResultObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // If the user was never looked up, a minimal entry holding only the id is
                        // created, so the cache still records the ban. Other fields of that entry
                        // stay unset.
                        UserInfoRespBean u = findUserInfo(userInfo.getUserId());
                        if (u == null) {
                            u = new UserInfoRespBean();
                            u.setUserId(userInfo.getUserId());
                            users.add(u);
                        }
                        u.setMessageBanTime(1094004736L);
                        notifyView(view -> view.onBanSuccess(userInfo.getUserId()));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        notifyView(view -> view.onBanError(userInfo.getUserId(), e.getCode()));
                    }
                }
        );
    }

    @Override
    public void unbanUser(UserInfo userInfo) {
        model.unbanMessage(
                LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo,new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                UserInfoRespBean u = findUserInfo(userInfo.getUserId());
                if (u == null) {
                    u = new UserInfoRespBean();
                    u.setUserId(userInfo.getUserId());
                    users.add(u);
                }
                // Zero marks the user as not banned, so a later loadBanState reports false for
                // this id without a request.
                u.setMessageBanTime(0L);
                notifyView(view -> view.onUnbanSuccess(userInfo.getUserId()));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyView(view -> view.onUnbanError(userInfo.getUserId(), e.getCode()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage userOperateMessage) {
        // Only messages with operateType 2 are handled, and all others are ignored.
        if (userOperateMessage.operateType == 2) {
            UserInfoRespBean u = findUserInfo(userOperateMessage.toUserId);
            if (u == null) {
                u = new UserInfoRespBean();
                u.setUserId(userOperateMessage.toUserId);
                users.add(u);
            }
            // The cache is updated for whichever user the message targets, using the message's
            // time, so later loadBanState calls see the change.
            u.setMessageBanTime(userOperateMessage.time);
            if (userOperateMessage.time > 0) {
                // The view's own message-ban flag changes only when the target is the signed-in
                // user. A time of zero or less clears the flag.
                if (userOperateMessage.toUserId == SessionManager.getInstance().getSelfUser().userId) {
                    notifyView(view -> view.setMessageBan(true));
                }
            } else {
                if (userOperateMessage.toUserId == SessionManager.getInstance().getSelfUser().userId) {
                    notifyView(view -> view.setMessageBan(false));
                }
            }
        }
    }


    /**
     * Returns the first entry with the given id, or null when none matches. Callers that must
     * record state create an entry on null.
     */
    public final UserInfoRespBean findUserInfo(int userId) {
        UserInfoRespBean u = null;
        for (UserInfoRespBean it : users) {
            if (it.getUserId() == userId) {
                u = it;
                break;
            }
        }
        return u;
    }

    private void showBanStatusOf(UserInfoRespBean userInfo) {
        notifyView(v -> v.setBanState(userInfo.getMessageBanTime() > 0));
    }
}
