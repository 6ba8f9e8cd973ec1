/*
 * roomId and listType reach LantaRenApi.getSystemAdminList unchanged, and the result comes back to
 * callback as a List of UserInfoRespBean.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RankUserContract;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import observer.ResultObserver;

/**
 * Room User List Bridge — 房间用户列表代理
 *
 * 管理获取房间内用户列表的能力。
 */
public class RoomUserListBridge implements RankUserContract.RankUserCall {

    @Override
    public void getSystemAdminList(int roomId, int listType,
                                   ResultObserver<List<UserInfoRespBean>> callback) {
        LantaRenApi.getSystemAdminList(roomId, listType, callback);
    }
}
