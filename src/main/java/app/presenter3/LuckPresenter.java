/*
 * Connects a LuckRollView to a LuckRollModel for three lottery requests: fetching a user's luck
 * history, rolling a lottery, and fetching the user's luck-times info. Each public action calls
 * one model method with a ResultObserver. On success or API error, the observer wraps the matching
 * view call in a ViewAction and passes it through a static notify method to the inherited
 * runOnView. The presenter never calls the view directly, so every view update goes through
 * runOnView.
 */
package app.presenter3;

import app.base.presenter.BasePresenter2;

import app.callbacks.LuckRollCallbacks.LuckRollActions;
import app.callbacks.LuckRollCallbacks.LuckRollRequests;
import app.callbacks.LuckRollCallbacks.LuckRollView;

import app.model.LuckRollModel;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;

import observer.ResultObserver;

import java.util.List;
import app.presenter5.ViewAction;

public class LuckPresenter extends BasePresenter2<LuckRollView> implements LuckRollActions {

    /**
     * Public and not final, so it can be reassigned after construction; every action reads it at
     * call time.
     */
    public LuckRollRequests model;

    /**
     * Hands the view to BasePresenter2 and creates a separate LuckRollModel for each presenter.
     */
    public LuckPresenter(LuckRollView fromV) {
        super(fromV);
        model = new LuckRollModel();
    }

    @Override
    public void showRollAnim(int userID) {
        // The result arrives later in the callback, so the list is captured by the lambda and only
        // applied when runOnView executes it.
        model.fetchLuckHistory(userID, new ResultObserver<List<LuckHistoryInfoBean>>() {
            @Override
            public void onSuccess(List<LuckHistoryInfoBean> list) {
                ViewAction<LuckRollView> action = view -> {
                    view.showLuckHistory(list);
                };
                notifyLuckHistory(LuckPresenter.this, action);

            }

            @Override
            public void onApiError(ApiException e) {
                ViewAction<LuckRollView> action = view -> {
                    // On failure the view receives only the API error code through showLuckTimes,
                    // not the exception itself.
                    view.showLuckTimes(e.getCode());
                };
                notifyLuckHistoryError(LuckPresenter.this, action);
            }
        });
    }

    @Override
    public void setRollResult(int userID, int rollID) {
        // userID and rollID go to the model unchanged; success delivers the RollResultBean to
        // showRollReward, and failure delivers the error code to showRollStop.
        model.rollLottery(userID, rollID, new ResultObserver<RollResultBean>() {
            @Override
            public void onSuccess(RollResultBean bean) {
                ViewAction<LuckRollView> action = view -> {
                    view.showRollReward(bean);
                };
                notifyRollResult(LuckPresenter.this, action);

            }

            @Override
            public void onApiError(ApiException e) {
                ViewAction<LuckRollView> action = view -> {
                    view.showRollStop(e.getCode());
                };
                notifyRollError(LuckPresenter.this, action);
            }
        });
    }

    @Override
    public void hideRollAnim(int userID) {
        // Fetches the user's luck-times info; on failure the error code goes to showRollResult.
        model.fetchLuckTimes(userID, new ResultObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean bean) {
                ViewAction<LuckRollView> action = view -> {
                    view.showUserLuckTimes(bean);
                };
                notifyLuckTimes(LuckPresenter.this, action);
            }

            @Override
            public void onApiError(ApiException e) {
                ViewAction<LuckRollView> action = view -> {
                    view.showRollResult(e.getCode());
                };
                notifyLuckTimesError(LuckPresenter.this, action);
            }
        });
    }



    /**
     * Each notify method is a static pass-through to the given presenter's runOnView, so every
     * success and error path has its own entry point while all six behave the same.
     */
    public static void notifyRollResult(LuckPresenter fromP, ViewAction<LuckRollView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyRollError(LuckPresenter fromP, ViewAction<LuckRollView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyLuckHistory(LuckPresenter fromP, ViewAction<LuckRollView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyLuckHistoryError(LuckPresenter fromP, ViewAction<LuckRollView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyLuckTimes(LuckPresenter fromP, ViewAction<LuckRollView> toV) {
        fromP.runOnView(toV);
    }

    public static void notifyLuckTimesError(LuckPresenter fromP, ViewAction<LuckRollView> toV) {
        fromP.runOnView(toV);
    }
}
