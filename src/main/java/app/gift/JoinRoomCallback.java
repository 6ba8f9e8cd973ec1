/*
 * First stage of room entry: handles the reply to the room-info request that
 * LantaRenManager.enterRoom sends. On failure it reports the code, resets the manager's room state
 * and gives the caller's RoomEnterCallback onFailed with that code. On success it reports code 0
 * and starts the signaling join through the manager's roomClient. The reply to that join goes to a
 * JoinVoiceCallback built from this object and the RoomInfo, and that second stage reads manager,
 * roomId, roomType and callback from here.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.bean.JoinRoomBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import observer.ResultObserver;
import app.report.RoomReporter;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;

import org.json.JSONObject;

public class JoinRoomCallback extends ResultObserver<RoomInfo> {
    public final LantaRenManager manager;
    public final int roomId;
    /**
     * Time taken in enterRoom just before the room-info request; RoomReporter receives it along
     * with the result code.
     */
    public final long startTime;
    public final int roomType;
    public final String password;
    public final String joinBy;
    public final JSONObject extra;
    public final int joinRoomFrom;
    public final LantaRenManager.RoomEnterCallback callback;

    public JoinRoomCallback(LantaRenManager lantaRenManager, int roomId, long startTime, int roomType, String password, String joinBy, JSONObject extra, int joinRoomFrom, LantaRenManager.RoomEnterCallback roomEnterCallback) {
        this.manager = lantaRenManager;
        this.roomId = roomId;
        this.startTime = startTime;
        this.roomType = roomType;
        this.password = password;
        this.joinBy = joinBy;
        this.extra = extra;
        this.joinRoomFrom = joinRoomFrom;
        this.callback = roomEnterCallback;
    }

    @Override
    public void onApiError(ApiException e) {
        RoomJoinReporter.INSTANCE.reportLoadRoomInfo(e.getCode(), this.roomId, e.getMessage());
        RoomReporter.INSTANCE.reportRoomVoiceInfoServerResult("" + e.getCode(), this.startTime);
        this.manager.resetRoomState();
        AppUtils.reportEvent("210-0-0-2" + e.getCode(), this.roomId);
        // The manager is already reset by the time the caller hears of the failure.
        this.callback.onFailed(e.getCode(), null);
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        RoomJoinReporter.INSTANCE.reportLoadRoomInfo(0, this.roomId, "");
        RoomReporter.INSTANCE.reportRoomVoiceInfoServerResult("0", this.startTime);
        JoinRoomBean joinRoomBean = new JoinRoomBean(this.roomId, this.roomType, roomInfo.getChatRoomId());
        this.manager.roomClient.joinRoom(roomInfo.getMessageBanTime(), joinRoomBean, this.password, this.joinBy, this.extra, this.joinRoomFrom, new JoinVoiceCallback(this, roomInfo));
    }
}
