/*
 * Declares a reward contract: the model loads reward status for two ints and submits a mode with a
 * list of user id strings.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.GoodsRewardStatusBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface RewardContract {
    interface RewardPresenter {
        void onRewardSelected(int last, int i);

        void onRewardSubmit(int mode, List<String> mUserIdList);
    }

    interface RewardModel {
        void loadRewardStatus(int lower, int i, ResultObserver<List<GoodsRewardStatusBean>> observer);

        /**
         * Takes the same int mode and String list shape as onRewardSubmit.
         */
        void submitReward(int mode, List<String> userId, ResultObserver<Object> observer);

    }

    interface RewardView extends BaseView {
        void showRewardSubmitted();

        void showRewardStatus(List<GoodsRewardStatusBean> mModeList);

        void showRewardEmpty();

        /**
         * Reports a request code together with a list of strings.
         */
        void showRewardResult(int requestCode, List<String> view);


    }
}
