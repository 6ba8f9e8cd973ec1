/*
 * Sends mic-seat commands through an AccountProfitBridge model made in the constructor and reports
 * each outcome to the view. Seat state lives in the MicInfo objects LantaRenManager hands out by
 * micId, and only the success paths of the five seat-changing methods edit them. Listeners learn
 * of a change from MicModeEvent, which every post here builds with 2 as its second argument. The
 * lockMicrophone path also takes the current user off the seat when that seat is theirs.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.AccountProfitBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.resp.AccuProfitRespBean;
import app.contract3.MicMenuContract;
import org.greenrobot.eventbus.EventBus;
import observer.ResultObserver;
import app.gift.LantaRenManager;
import app.event2.MicModeEvent;
import app.stats.MicDownReporter;

/**
 * @Description: 麦位
 */
public class MicPresenter2 extends BasePresenter2<MicMenuContract.MicMenuView> implements MicMenuContract.MicMenuActions {

    /**
     * Mic-seat menu presenter. On success each action first updates the MicInfo held by
     * LantaRenManager, then posts MicModeEvent so listeners read the new state, then tells the
     * view. On API error only the view is told and the cached MicInfo is left untouched.
     */
    public MicMenuContract.MicModel micModel;

    public MicPresenter2(MicMenuContract.MicMenuView activity) {
        super(activity);
        micModel = new AccountProfitBridge();
    }

    @Override
    public void rewardMicUser(int micNo, int type, int micId, long amount) {
        // Neither branch touches the cached MicInfo. Success only passes micId back through
        // onMicSpeakChanged, and amount goes to startMicrophoneTime unchanged.
        micModel.startMicrophoneTime(micNo, type, micId, amount, new ResultObserver() {

            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onJoinError);
            }

            @Override
            public void onSuccess(Object object) {
                runOnView(view -> view.onMicSpeakChanged(micId));

            }
        });
    }

    @Override
    public void loadAccuProfit(int micNo, int type) {
        // A failed profit lookup calls onMicReset with no code; the fetched AccuProfitRespBean is
        // passed to the view as is.
        micModel.getAccuProfit(micNo, type, new ResultObserver<AccuProfitRespBean>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onMicReset);
            }

            @Override
            public void onSuccess(AccuProfitRespBean accuProfitRespBean) {
                runOnView(view -> view.onProfitLoaded(accuProfitRespBean));

            }
        });
    }

    @Override
    public void muteMic(int micNo, int type, int micId) {
        micModel.banMicrophoneVoice(micNo, type, micId, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                // findMic returns null when no cached seat has this micId; then nothing is changed
                // or posted, but the view still gets onMicMuteChanged. State 3 is the value this
                // presenter writes after banMicrophoneVoice succeeds.
                MicInfo micInfo = LantaRenManager.getInstance().findMic(micId);
                if (null != micInfo) {
                    micInfo.setMicState(3);
                    EventBus.getDefault().post(new MicModeEvent(micInfo, 2));
                }
                runOnView(view -> view.onMicMuteChanged(micId));

            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onMuteError);

            }
        });
    }

    /**
     * The seat's voice back on (the card's 开麦, the menu's 开麦 on a muted seat): state 2.
     */
    @Override
    public void lockMic(int micNo, int type, int micId) {
        micModel.unbanMicrophoneVoice(micNo, type, micId, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                MicInfo micInfo = LantaRenManager.getInstance().findMic(micId);
                if (null != micInfo) {
                    micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicModeEvent(micInfo, 2));
                }
                runOnView(view -> view.onMicLockChanged(micId));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onLockError);
            }
        });
    }


    /**
     * The seat locked (the card's 锁麦, the menu's 锁麦): state 1, its user taken off.
     */
    @Override
    public void unlockMic(int micNo, int type, int micId) {
        micModel.lockMicrophone(micNo, type, micId, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                // Here clearMicUser, not findMic, supplies the seat. A null result skips the state
                // change, the leave check and the event, yet onMicKickChanged still runs.
                MicInfo micInfo = LantaRenManager.getInstance().clearMicUser(micId);
                if (null != micInfo) {
                    micInfo.setMicState(1);
                    // getCurrentMic is null-checked first because it is called again for getMicId.
                    // Only when the current user's own seat is the one just locked is the drop
                    // reported and leaveMic called, and the report's stat key is built before
                    // leaving.
                    if (null != LantaRenManager.getInstance().getCurrentMic() && LantaRenManager.getInstance().getCurrentMic().getMicId() == micId) {
                        MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.MIC_LOCK, "", LantaRenManager.getInstance().buildStatKey());
                        LantaRenManager.getInstance().leaveMic();
                    }
                    // Posted after any leaveMic call has run, so listeners receive the event only
                    // once that step is done.
                    EventBus.getDefault().post(new MicModeEvent(micInfo, 2));
                }
                runOnView(view -> view.onMicKickChanged(micId));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onUnlockError);
            }
        });
    }

    @Override
    public void clearProfits(int type, int micNo, int micId) {
        micModel.getMicrophoneStatus(type, micNo, micId, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                MicInfo micInfo = LantaRenManager.getInstance().findMic(micId);
                if (null != micInfo) {
                    // Only profits are reset to 0 here; the mic state is left as it was. The
                    // request is getMicrophoneStatus, which takes type before micNo.
                    micInfo.setProfits(0);
                    EventBus.getDefault().post(new MicModeEvent(micInfo, 2));
                }
                runOnView(view -> view.onMicInviteChanged(micId));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onKickError);
            }
        });
    }

    /**
     * The seat unlocked (the menu's 解锁麦位 on a locked seat): state 2.
     */
    @Override
    public void closeMicSeat(int micNo, int type, int micId) {
        micModel.unlockMicrophone(micNo, type, micId, new ResultObserver() {

            @Override
            public void onSuccess(Object object) {
                // Writes state 2, the same value lockMic writes, after unlockMicrophone succeeds;
                // a failure reports onLeaveError.
                MicInfo micInfo = LantaRenManager.getInstance().findMic(micId);
                if (null != micInfo) {
                    micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicModeEvent(micInfo, 2));
                }
                runOnView(view -> view.onMicOpenChanged(micId));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(MicMenuContract.MicMenuView::onLeaveError);
            }
        });
    }

}
