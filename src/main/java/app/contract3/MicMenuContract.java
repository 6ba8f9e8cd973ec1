package app.contract3;

import com.branebex.kuoquan.lantaren.bean.resp.AccuProfitRespBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for the mic seat menu: lock, unlock, mute, timing and the seat's profit.
 */
public interface MicMenuContract {

    interface MicModel {

        void lockMicrophone(int roomId, int seatId, int type, ResultObserver callback);

        void getMicrophoneStatus(int roomId, int seatId, int type, ResultObserver callback);

        void getAccuProfit(int roomId, int seatId, ResultObserver<AccuProfitRespBean> callback);

        void banMicrophoneVoice(int roomId, int seatId, int type, ResultObserver callback);

        void unlockMicrophone(int roomId, int seatId, int type, ResultObserver callback);

        void startMicrophoneTime(int roomId, int seatId, int targetUserId, long durationSec,
                                 ResultObserver callback);

        void unbanMicrophoneVoice(int roomId, int seatId, int type, ResultObserver callback);
    }

    interface MicMenuActions {

        void rewardMicUser(int micNo, int type, int micId, long amount);

        void loadAccuProfit(int micNo, int type);

        void muteMic(int micNo, int type, int micId);

        void lockMic(int micNo, int type, int micId);

        void unlockMic(int micNo, int type, int micId);

        void clearProfits(int type, int micNo, int micId);

        void closeMicSeat(int micNo, int type, int micId);
    }

    interface MicMenuView extends BaseView {

        void onMicOpenChanged(int micId);

        void onMicMuteChanged(int micId);

        void onMicLockChanged(int micId);

        void onMicSpeakChanged(int micId);

        void onJoinError();

        void onLeaveError();

        void onKickError();

        void onMicKickChanged(int micId);

        void onMuteError();

        void onLockError();

        void onUnlockError();

        void onMicInviteChanged(int micId);

        void onProfitLoaded(AccuProfitRespBean bean);

        void onMicReset();
    }
}
