/*
 * Serves the reward model. loadRewardStatus fetches the level reward list through
 * UserApi2.getLevelRewardList, and submitReward claims the rewards with the given ids through
 * UserApi2.receiveLevelReward; both calls are keyed by classifyType.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.GoodsRewardStatusBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.RewardContract;
import observer.ResultObserver;

public class RewardStatusBridge implements RewardContract.RewardModel {

    @Override
    public void loadRewardStatus(int classifyType, int typeNum, ResultObserver<List<GoodsRewardStatusBean>> callback) {
        UserApi2.getLevelRewardList(classifyType, typeNum, callback);
    }

    @Override
    public void submitReward(int classifyType, List<String> ids, ResultObserver<Object> callback) {

        UserApi2.receiveLevelReward(classifyType, ids, callback);
    }
}
