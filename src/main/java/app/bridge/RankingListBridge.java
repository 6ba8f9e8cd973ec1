/*
 * Requests a room's consumption ranking through LantaRenApi.getConsumeRank. roomId, type and
 * rankType pass unchanged, and the current user from UserInfo.buildSelf() is added before
 * callback.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RankingListContract;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import observer.ResultObserver;

/**
 * RankingListBridge
 */
public class RankingListBridge implements RankingListContract.RankingListCall {

    @Override
    public void getConsumeRank(int roomId, String type, int rankType,
                               ResultObserver<List<RankingListRespBean>> callback) {
        LantaRenApi.getConsumeRank(roomId, type, rankType, UserInfo.buildSelf(), callback);
    }
}
