/*
 * Declares the lucky-roll contracts. A view displays luck times, roll stop and result, rewards and
 * history. Actions start and stop the roll animation and set its result. Requests roll, fetch
 * paged history and fetch luck times, each reporting through a ResultObserver. None of the three
 * extends BasePresenter, and only the view extends BaseView.
 */
package app.callbacks;

import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

public interface LuckRollCallbacks {

    interface LuckRollView extends BaseView {

        void showLuckTimes(int luckTimes);

        void showRollStop(int type);

        void showRollResult(int rollResult);

        void showUserLuckTimes(UserLuckTimesInfoBean luckTimesInfoBean);

        void showRollReward(RollResultBean result);

        void showLuckHistory(List<LuckHistoryInfoBean> list);

    }


    interface LuckRollActions {
        void showRollAnim(int type);

        void setRollResult(int rollResult, int rollInterval);

        void hideRollAnim(int type);
    }

    interface LuckRollRequests {

        void rollLottery(int rollType, int useTimes, ResultObserver<RollResultBean> observer);

        void fetchLuckHistory(int pageIndex, ResultObserver<List<LuckHistoryInfoBean>> observer);

        void fetchLuckTimes(int type, ResultObserver<UserLuckTimesInfoBean> observer);
    }
}
