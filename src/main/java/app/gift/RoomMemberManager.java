/*
 * Holds the room's admin list in memory and answers membership checks by comparing user ids. A
 * room session start reloads the list from the server, and a session end empties it.
 * UserListAction and AdminMessage events edit it in place. When the current user gains or loses
 * the role, a toast and a SelfAdminChangedEvent follow. register must be called before any of
 * these events are received.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.api.LantaRenApi;
import app.message.AdminMessage;
import app.model.payload.RoomSessionStartedEvent;
import app.model.payload.RoomSessionEndedEvent;
import app.model.payload.SelfAdminChangedEvent;
import app.model.payload.UserListAction;
import app.session.SessionManager;
import app.util.EventBusUtils;
import app.util.ToastHelper;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间内的管理员管理
 */

public class RoomMemberManager {

    private static RoomMemberManager instance;

    /**
     * Returned as-is by getMembers, so callers see and can change the live list.
     */
    private List<UserInfo> members = new ArrayList<>();

    public static RoomMemberManager getInstance() {
        if (instance == null) {
            synchronized (RoomMemberManager.class) {
                if (instance == null) {
                    instance = new RoomMemberManager();
                }
            }
        }
        return instance;
    }

    /**
     * Always false for the room owner. Otherwise it is true when the current user's id is in the
     * list.
     */
    public boolean isSelfMember() {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return false;
        }

        if (getMembers().size() == 0) {
            return false;
        }

        for (UserInfo item : getMembers()) {
            if (item.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                return true;
            }
        }

        return false;
    }

    //能否添加为管理员
    public boolean isAddable(UserInfo user) {
        // The room owner and anyone already listed cannot be added.
        if (LantaRenManager.getInstance().getRoomInfo().getUserId() == user.getUserId()) {
            return false;
        }
        for (UserInfo userNotIcon : getMembers()) {
            if (userNotIcon.getUserId() == user.getUserId()
                    || LantaRenManager.getInstance().getRoomInfo().getUserId() == user.getUserId()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the user is one of this room's admins (the owner is not in the list).
     */
    public boolean isAdmin(UserInfo user) {
        return containsUser(user);
    }

    public boolean containsUser(UserInfo user) {
        for (UserInfo item : getMembers()) {
            if (item.getUserId() == user.getUserId()) {
                return true;
            }
        }
        return false;
    }

    //重新加载
    private void reloadMembers() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();

        // Cleared at once, so checks find no admins until the reply arrives. On an API error the
        // list stays empty.
        members.clear();
        LantaRenApi.getUserAdminList(roomId, roomType, new ResultObserver<List<UserInfoRespBean>>() {
            @Override
            public void onSuccess(List<UserInfoRespBean> list) {
                // Cleared again so any entries added by events while the request was pending are
                // replaced by the server's list.
                members.clear();
                for (UserInfoRespBean info : list) {
                    members.add(info.toUserInfo());
                }
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionStartedEvent msg) {
        reloadMembers();
    }

    /**
     * RoomSessionStartedEvent reloads from the server; RoomSessionEndedEvent only empties the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionEndedEvent msg) {
        members.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserListAction msg) {
        //移除
        Iterator<UserInfo> it = members.iterator();
        // Every entry with the user's id is removed first. An ADD therefore replaces an existing
        // entry instead of duplicating it, and any other action only removes.
        while (it.hasNext()) {
            UserInfo item = it.next();
            if (item.getUserId() == msg.getUser().getUserId()) {
                it.remove();
            }
        }

        if (msg == UserListAction.ADD) {
            members.add(msg.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdminMessage msg) {
        int userId = msg.toUserId;

        //移除
        Iterator<UserInfo> it = members.iterator();
        while (it.hasNext()) {
            UserInfo item = it.next();
            // Removing the current user's own entry shows the removal toast and posts
            // SelfAdminChangedEvent(2).
            if (item.getUserId() == userId) {
                it.remove();

                //修改自己的权限
                if (userId == SessionManager.getInstance().getSelfUser().userId) {
                    ToastHelper.showShort("你的房间管理员权限被移除了");
                    EventBus.getDefault().post(new SelfAdminChangedEvent(2));
                }
            }
        }

        // Runs after the removal, so the user ends up listed once. If it is the current user, a
        // toast and SelfAdminChangedEvent(1) follow.
        if (msg.admin) {
            members.add(msg.userInfo);

            //自己被设置为管理员
            if (msg.userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                ToastHelper.showShort("你被设置为房间管理员了");
                EventBus.getDefault().post(new SelfAdminChangedEvent(1));
            }
        }
    }

    public void register() {
        EventBusUtils.register(this);
    }

    /**
     * Reads the singleton's list rather than this object's field and returns it without copying.
     */
    public List<UserInfo> getMembers() {
        return instance.members;
    }

    public int getMemberCount() {
        return getMembers().size();
    }
}
