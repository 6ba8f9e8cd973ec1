/*
 * Fetches a list of recommended rooms and a single room for entering a voice room, each through
 * its own LantaRenApi call; the bridge keeps no state.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RecommendRoomContract;
import com.branebex.kuoquan.lantaren.bean.RecommendRoomBean;

import java.util.List;

import observer.ResultObserver;

/**
 * RecommendRoomBridge
 */
public class RecommendRoomBridge implements RecommendRoomContract.RecommendRoomCall {

    /**
     * Neither call takes arguments, and both results come straight from LantaRenApi.
     */
    @Override
    public void getSingleSearchRecommend(
            ResultObserver<List<RecommendRoomBean>> callback) {
        LantaRenApi.getSingleSearchRecommend(callback);
    }

    @Override
    public void enterSingleVoice(ResultObserver<RecommendRoomBean> callback) {
        LantaRenApi.enterSingleVoice(callback);
    }
}
