/*
 * Adds or removes a room admin through LantaRenApi. Both calls forward the same seatIndex, roomId
 * and target UserInfo in that order, and no UserInfo.buildSelf() is attached here.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomMemberContract;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

/**
 * User Permission Bridge — 用户权限管理代理
 *
 * 管理添加/移除管理员的能力。
 */
public class UserPermissionBridge implements RoomMemberContract.RoomMemberCall {

    @Override
    public void subAdmin(int seatIndex, int roomId, UserInfo target,
                         ResultObserver callback) {
        LantaRenApi.subAdmin(seatIndex, roomId, target, callback);
    }

    @Override
    public void addAdmin(int seatIndex, int roomId, UserInfo target,
                         ResultObserver callback) {
        LantaRenApi.addAdmin(seatIndex, roomId, target, callback);
    }
}
