/*
 * Reads and clears a room's gift send ranking through LantaRenApi; both calls take the same giftId
 * and rank pair and pass it on untouched.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.GiftRecordContract;
import com.branebex.kuoquan.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

import observer.ResultObserver;

/**
 * GiftRecordBridge
 */
public class GiftRecordBridge implements GiftRecordContract.GiftRecordCall {

    @Override
    public void loadRecords(int giftId, int rank,
                                ResultObserver<List<GiftRecordRespBean>> callback) {
        LantaRenApi.getRoomSendRank(giftId, rank, callback);
    }

    @Override
    public void deleteRecord(int giftId, int rank, ResultObserver callback) {
        // Clearing goes to cleanRankRoomSend, using the same two keys that loadRecords reads by.
        LantaRenApi.cleanRankRoomSend(giftId, rank, callback);
    }
}
