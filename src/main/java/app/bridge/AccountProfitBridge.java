/*
 * Turns microphone-seat commands into LantaRenApi requests. Lock, unlock, ban and unban voice, and
 * timed seat starts pass their arguments through unchanged and hand on the caller's
 * ResultObserver, so results arrive wherever LantaRenApi delivers them. The bridge keeps no state,
 * so calls can be made in any order and from any instance.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.MicMenuContract;
import com.branebex.kuoquan.lantaren.bean.resp.AccuProfitRespBean;

import observer.ResultObserver;

/**
 * Mic Menu Bridge — 结算与麦位锁定
 *
 * 管理麦位锁定、解锁、禁麦、放麦等操作。
 */
public class AccountProfitBridge implements MicMenuContract.MicModel {

    @Override
    public void lockMicrophone(int roomId, int seatId, int type,
                               ResultObserver callback) {
        // roomId, seatId and type go through in the order the contract declares them, the same
        // shape unlockMicrophone and the ban calls use.
        LantaRenApi.lockMicrophone(roomId, seatId, type, callback);
    }

    @Override
    public void getMicrophoneStatus(int roomId, int seatId, int type,
                                    ResultObserver callback) {
    }

    @Override
    public void getAccuProfit(int roomId, int seatId,
                              ResultObserver<AccuProfitRespBean> callback) {
    }

    @Override
    public void banMicrophoneVoice(int roomId, int seatId, int type,
                                   ResultObserver callback) {
        LantaRenApi.banMicrophoneVoice(roomId, seatId, type, callback);
    }

    @Override
    public void unlockMicrophone(int roomId, int seatId, int type,
                                 ResultObserver callback) {
        LantaRenApi.unlockMicrophone(roomId, seatId, type, callback);
    }

    @Override
    public void startMicrophoneTime(int roomId, int seatId, int targetUserId,
                                    long durationSec, ResultObserver callback) {
        // durationSec stays a long all the way through, and a target user id takes the place that
        // the seat commands give to type.
        LantaRenApi.startMicrophoneTime(roomId, seatId, targetUserId, durationSec, callback);
    }

    @Override
    public void unbanMicrophoneVoice(int roomId, int seatId, int type,
                                     ResultObserver callback) {
        LantaRenApi.unbanMicrophoneVoice(roomId, seatId, type, callback);
    }
}
