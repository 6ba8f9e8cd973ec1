package app.contract3;

import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import observer.ResultObserver;

/**
 * The request behind a room's ranking lists (RankContract's screens).
 */
public interface RankingListContract {

    interface RankingListCall {

        void getConsumeRank(int roomId, String type, int rankType,
                            ResultObserver<List<RankingListRespBean>> callback);
    }
}
