/*
 * Serves the luck ranking, drawing, prize and history requests, most by passing arguments straight
 * to LantaRenApi. getUserAndRoomLuckRanks works differently: it wraps two requests in an RxJava
 * Observable, run in sequence by RanksFetcher, and fills one UserAndRoomLuckRanks before emitting
 * it. The user rank callback stores its half and only then asks for the room rank, whose callback
 * stores the other half and emits. A failure at either step goes to the emitter as an error, and a
 * failed user rank means the room rank is never requested.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.LuckTurntableContract;
import app.rx.IoMainSchedulers;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;

import observer.ResultObserver;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 幸运游戏 Bridge — 委托 LantaRenApi 实现幸运排行、抽奖接口
 */
public class LuckGameBridge implements LuckTurntableContract.LuckRequestCall {

    @Override
    public void getUserAndRoomLuckRanks(ResultObserver<UserAndRoomLuckRanks> callback) {
        // Each subscription runs RanksFetcher.subscribe anew, so every call gets a fresh result
        // object; the stream passes through IoMainSchedulers' transformer before callback
        // subscribes.
        Observable.create(new RanksFetcher())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(callback);
    }

    @Override
    public void getRoomLuckRanks(ResultObserver<RoomLuckRanksInfoBean> callback) {
        // The standalone room rank uses loadLuckRoomRank, not the getLuckRoomRank call that the
        // combined fetch makes.
        LantaRenApi.loadLuckRoomRank(callback);
    }

    @Override
    public void getUserLuckRanks(ResultObserver<UserLuckRanksInfoBean> callback) {
        // Passes true here, while the combined fetch passes false to the same call.
        LantaRenApi.getLuckUserRank(callback, true);
    }

    @Override
    public void drawLuckRoom(int roomId, int bid, int amount, int seat,
                             ResultObserver<UserLuckGoodsInfoBean> callback) {
        LantaRenApi.drawLuckRoom(roomId, bid, amount, seat, callback);
    }

    @Override
    public void getLuckGoods(int roomId, ResultObserver<LuckGoodsTurntableDatas> callback) {
        LantaRenApi.getLuckGoods(roomId, callback);
    }

    @Override
    public void getLuckUserHistory(String uid, int page, int pageSize,
                                   ResultObserver<PageBean<LuckGoodsInfoBean>> callback) {
        LantaRenApi.getLuckUserHistory(uid, page, pageSize, callback);
    }

    @Override
    public void getLuckTimes(int page, ResultObserver<UserLuckTimesInfoBean> callback) {
        LantaRenApi.getLuckTimes(page, callback);
    }

    // 先取用户排行，再取房间排行，两者都拿到后一起发出
    private class RanksFetcher implements ObservableOnSubscribe<UserAndRoomLuckRanks> {

        @Override
        public void subscribe(ObservableEmitter<UserAndRoomLuckRanks> emitter) throws Exception {
            UserAndRoomLuckRanks result = new UserAndRoomLuckRanks();
            // Only the user rank is requested here. The room rank request starts from
            // UserRanksCallback.onSuccess, so the two never run in parallel.
            LantaRenApi.getLuckUserRank(new UserRanksCallback(result, emitter), false);
        }

        private class UserRanksCallback extends observer.ResultObserver<UserLuckRanksInfoBean> {

            private final UserAndRoomLuckRanks ranks;
            private final Emitter<UserAndRoomLuckRanks> emitter;

            UserRanksCallback(UserAndRoomLuckRanks result, Emitter<UserAndRoomLuckRanks> emitter) {
                this.ranks = result;
                this.emitter = emitter;
            }

            @Override
            public void onSuccess(UserLuckRanksInfoBean userLuckRanksInfoBean) {
                ranks.setUserLuckRanksInfoBean(userLuckRanksInfoBean);
                // Chained here so the room request starts only after the user half is stored;
                // passing this lets the room callback reach ranks and emitter.
                LantaRenApi.getLuckRoomRank(new RoomRanksCallback(this), false);
            }

            @Override
            public void onApiError(com.branebex.kuoquan.base.request.exception.ApiException apiException) {
                // The emitter receives the cause of the ApiException, not the exception itself.
                emitter.onError(apiException.getCause());
            }

            private class RoomRanksCallback extends observer.ResultObserver<RoomLuckRanksInfoBean> {

                private final UserRanksCallback userCallback;

                RoomRanksCallback(UserRanksCallback userCallback) {
                    this.userCallback = userCallback;
                }

                @Override
                public void onSuccess(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
                    userCallback.ranks.setRoomLuckRanksInfoBean(roomLuckRanksInfoBean);
                    // Both halves are set by now, so the emitted object is complete.
                    userCallback.emitter.onNext(userCallback.ranks);
                }

                @Override
                public void onApiError(com.branebex.kuoquan.base.request.exception.ApiException apiException) {
                    userCallback.emitter.onError(apiException.getCause());
                }
            }
        }
    }
}
