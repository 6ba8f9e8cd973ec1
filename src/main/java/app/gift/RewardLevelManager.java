/*
 * Tracks the user's level reward statuses and claims rewards. fetchRewardStatuses loads the list
 * from the server and posts RewardStatusChangedEvent. The query methods compare each entry's level
 * with the user's own level of type 1: status 1 with that level reached counts as claimable, and
 * status 2 counts as claimed. The claim methods call the server and, on success, set matching
 * entries to 2 locally, reload packages, forward the result to the first observer passed in, and
 * show reward dialogs on the top activity. Until the first fetch succeeds the list is null, and
 * each query swallows the resulting exception and returns false or 0.
 */
package app.gift;

import android.app.Activity;
import android.view.View;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.LevelItemBean;
import com.branebex.kuoquan.userCenter.bean.GoodsRewardStatusBean;

import app.api.UserApi2;
import app.dialog4.PagAnimationDialog;
import app.event.RewardStatusChangedEvent;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.reward.LevelRewardDialog;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ColorUtils;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RewardLevelManager {
    public static RewardLevelManager instance;
    /**
     * Replaced as a whole by each successful fetch and edited in place by markRewardsClaimed.
     */
    public List<GoodsRewardStatusBean> rewardStatuses;

    public static RewardLevelManager getInstance() {
        if (instance == null) {
            instance = new RewardLevelManager();
        }
        return instance;
    }

    public void reload() {
        fetchRewardStatuses();
    }

    /**
     * A failed request leaves the previous list untouched and posts no event.
     */
    public void fetchRewardStatuses() {
        UserApi2.getLevelRewardList(1, 0, new ResultObserver<List<GoodsRewardStatusBean>>() {
            @Override
            public void onSuccess(List<GoodsRewardStatusBean> goodsRewardStatusBeans) {
                rewardStatuses = goodsRewardStatusBeans;
                EventBus.getDefault().post(new RewardStatusChangedEvent());
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * Checks every wealth level configured in the given stage; for example, if stage 2 holds
     * levels 10 to 19, it is true once any of them has a claimable reward.
     */
    public boolean hasClaimableStage(int stageIdx) {
        List<LevelItemBean.LevelContentBean> wealthList = StaticResourceManager.getInstance().getLevelConfig().wealthList;
        for (LevelItemBean.LevelContentBean wealth : wealthList) {
            if (wealth.levelStage == stageIdx) {
                boolean c = hasClaimableReward(wealth.level);
                if (c) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Level 0 means any level: the result is true if any entry with status 1 is at or below the
     * user's level. Otherwise only entries for that exact level count. For example, with user
     * level 5 and status-1 entries for levels 3 and 7, level 0 gives true, level 7 gives false and
     * level 3 gives true.
     */
    public boolean hasClaimableReward(int level) {
        int myLevel = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        try {
            for (GoodsRewardStatusBean statusBean : rewardStatuses) {
                int status = statusBean.rewardStatus;
                if (level == 0) {
                    if (myLevel >= statusBean.level) {
                        if (status == 1) {
                            return true;
                        }
                    }
                } else if (statusBean.level == level) {
                    if (myLevel >= level) {
                        if (status == 1) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns the first claimable level in list order, not the lowest one, or 0 when there is
     * none.
     */
    public int getClaimableLevel() {
        try {
            int myLevel = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
            for (GoodsRewardStatusBean statusBean : rewardStatuses) {
                int status = statusBean.rewardStatus;
                if (status == 1) {
                    if (myLevel >= statusBean.level) {
                        return statusBean.level;
                    }
                }
            }
        } catch (Throwable e) {

        }
        return 0;
    }

    /**
     * Unlike the claimable checks, this also matches levelType and ignores the user's current
     * level.
     */
    public boolean isRewardClaimed(int level, int levelType) {
        try {
            for (GoodsRewardStatusBean statusBean : rewardStatuses) {
                if (statusBean.level == level) {
                    if (levelType == statusBean.levelType) {
                        if (statusBean.rewardStatus == 2) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * A null level content for the found level throws and is swallowed, so nothing is claimed.
     */
    public void claimNextReward() {
        try {
            int claimableLevel = getClaimableLevel();
            if (claimableLevel > 0) {
                LevelItemBean.LevelContentBean levelContent = LevelManager.getInstance().findWealthLevelContent(claimableLevel);
                claimLevelReward(claimableLevel + "", Arrays.asList(levelContent.reward));
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Claims several levels in one request and shows the reward dialog directly, with no animation
     * step. Only the first observer is notified, and any further ones are ignored.
     */
    public void claimLevelRewards(List<String> keys, List<LevelItemBean.Reward> rewards, ResultObserver... observers) {
        UserApi2.receiveLevelReward(1, keys, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                // Marks the keys with level type 1 locally so that the claimable checks agree with
                // the server before the next fetch.
                markRewardsClaimed(keys, 1);
                PackageManager2.getInstance().reloadPackages(false);
                if (observers.length > 0) {
                    observers[0].onSuccess(o);
                }
                Activity topActivity = AppUtils.getTopActivity();
                if (topActivity != null) {
                    LevelRewardDialog levelRewardDialog = new LevelRewardDialog(topActivity);
                    levelRewardDialog.setRewards(rewards);
                    levelRewardDialog.show();
                }
            }

            @Override
            public void onApiError(ApiException e) {
                if (observers.length > 0) {
                    observers[0].onApiError(e);
                }
            }
        });
    }

    /**
     * Wraps a single level in a list and, on success, goes through the animation dialog before the
     * reward list; only the first observer is notified.
     */
    public void claimLevelReward(String level, List<LevelItemBean.Reward> rewards, ResultObserver... observers) {
        List<String> levelIds = new ArrayList<>();
        levelIds.add(level);
        UserApi2.receiveLevelReward(1, levelIds, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                markRewardsClaimed(levelIds, 1);
                PackageManager2.getInstance().reloadPackages(false);
                if (observers.length > 0) {
                    observers[0].onSuccess(o);
                }
                showRewardDialog(levelIds, rewards);
            }

            @Override
            public void onApiError(ApiException e) {
                if (observers.length > 0) {
                    observers[0].onApiError(e);
                }
            }
        });
    }

    /**
     * Each id is parsed as an integer and matched on both level and level type. The event is
     * posted even when the list is null and the loop throws, so listeners refresh in every case.
     */
    public void markRewardsClaimed(List<String> levelIds, int levelType) {
        try {
            for (String levelId : levelIds) {
                for (GoodsRewardStatusBean statusBean : rewardStatuses) {
                    if (statusBean.level == ColorUtils.parseInt(levelId)) {
                        if (levelType == statusBean.levelType) {
                            statusBean.rewardStatus = 2;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        EventBus.getDefault().post(new RewardStatusChangedEvent());
    }

    /**
     * Captures the activity that is on top when the method is called; the reward list dialog opens
     * only when the animation dialog's click listener fires.
     */
    public final void showRewardDialog(List<String> levels, List<LevelItemBean.Reward> rewards) {
        Activity topActivity = AppUtils.getTopActivity();
        if (topActivity != null) {
            PagAnimationDialog.showFirst(topActivity, levels, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LevelRewardDialog levelRewardDialog = new LevelRewardDialog(topActivity);
                    levelRewardDialog.setRewards(rewards);
                    levelRewardDialog.show();
                }
            });
        }
    }

    public List<GoodsRewardStatusBean> getRewardStatuses() {
        return rewardStatuses;
    }
}
