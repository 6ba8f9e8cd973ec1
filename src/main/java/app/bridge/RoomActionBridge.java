/*
 * Lists banned users, and bans or lifts a message ban with a reason, forwarding every argument in
 * order to LantaRenApi.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.UserListContract;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import observer.ResultObserver;

/**
 * Room Action Bridge — 封禁/解封管理
 */
public class RoomActionBridge implements UserListContract.UserListCall {

    @Override
    public void getUserBanList(int seatIndex, int roomId, int banType, int banDuration,
                                int countdown, ResultObserver<PageBean<UserInfoRespBean>> callback) {
        // seatIndex, roomId, banType, banDuration and countdown all reach the list request, which
        // answers with a PageBean of UserInfoRespBean.
        LantaRenApi.getUserBanList(seatIndex, roomId, banType, banDuration, countdown, callback);
    }

    /**
     * Takes no room id or seat index, unlike banMessageWithReason. All five values go to
     * LantaRenApi unchanged.
     */
    @Override
    public void unbanMessageWithReason(int banType, int banDuration, String reason,
                                       String extra, ResultObserver callback) {
        LantaRenApi.unbanMessageWithReason(banType, banDuration, reason, extra, callback);
    }

    @Override
    public void banMessageWithReason(int seatIndex, int roomId, int banType,
                                     long countdown, String reason,
                                     ResultObserver callback) {
        // countdown is a long here, while getUserBanList takes it as an int, so only this call can
        // carry a value beyond int range.
        LantaRenApi.banMessageWithReason(seatIndex, roomId, banType, countdown, reason, callback);
    }
}
