/*
 * Second stage of room entry: handles the signaling join reply and, on success, passes the
 * RoomInfo and the returned token to LantaRenManager.joinRoomRequest for the RTC connect.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.JoinVoiceBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import observer.ResultObserver;

public class JoinVoiceCallback extends ResultObserver<JoinVoiceBean> {
    public final RoomInfo roomInfo;
    public final JoinRoomCallback joinRoomCallback;

    public JoinVoiceCallback(JoinRoomCallback joinRoomCallback, RoomInfo roomInfo) {
        this.joinRoomCallback = joinRoomCallback;
        this.roomInfo = roomInfo;
    }

    @Override
    public void onApiError(ApiException apiException) {
        // With no RoomEnterCallback the error is dropped, and no reset is done.
        if (this.joinRoomCallback.callback != null) {
            if (apiException.getCode() == -2) {
                // initRoomClient builds a client only while roomClient is null, so clearing it
                // first forces a fresh one before the caller is told.
                this.joinRoomCallback.manager.roomClient = null;
                this.joinRoomCallback.manager.initRoomClient();
            }
            this.joinRoomCallback.callback.onFailed(apiException.getCode(), apiException.getDataInfo());
        }
    }

    @Override
    public void onSuccess(JoinVoiceBean joinVoiceBean) {
        this.joinRoomCallback.manager.organType = joinVoiceBean.getOrganType();
        // This is set on the caller's callback before the RTC connect starts.
        this.joinRoomCallback.callback.autoUpMicrophone = joinVoiceBean.isAutoUpMicrophone();
        this.joinRoomCallback.manager.joinRoomRequest(this.roomInfo, this.joinRoomCallback.roomId, this.joinRoomCallback.roomType, joinVoiceBean.getZegoToken(), joinVoiceBean.getTime(), joinVoiceBean.isFirstTips(), this.joinRoomCallback.callback);
        // leaveRoomInternal reports the time since this value only while it is positive.
        this.joinRoomCallback.manager.joinTime = System.currentTimeMillis();
    }
}
