package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.main.bean.RoomListRespBean;
import com.branebex.kuoquan.main.bean.TaskRewardGoodsBean;
import com.branebex.kuoquan.main.bean.UserTaskInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.contract.TaskRewardContract;
import app.dialog3.TaskRewardDialog;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.report.RoomReporter;
import app.service.ImChatMessageBridge;
import app.base.presenter.BasePresenter2;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import app.model.TaskRewardModel;

/**
 * Caches one pending task reward (rewardGoods with its userTask) and hands it out when the task
 * panel is hidden.
 */
public class TaskRewardPresenter extends BasePresenter2<TaskRewardContract.View2> implements TaskRewardContract.Presenter {
    public TaskRewardContract.Model model;
    public long lastRequestTime;
    public List<TaskRewardGoodsBean> rewardGoods;
    public UserTaskInfoBean userTask;

    public TaskRewardPresenter(TaskRewardContract.View2 v) {
        super(v);
        model = new TaskRewardModel();
        // User tasks are fetched as soon as the presenter is built, so a pending reward may
        // already be cached before the first panel toggle.
        fetchUserTasks();
    }

    @Override
    public void fetchTaskRoomList(final int page, final int size, final boolean hasTask, String tag) {
        // Elapsed time reported below is measured from the most recent call; overlapping requests
        // share this one field.
        lastRequestTime = System.currentTimeMillis();
        model.queryTaskRoomList(page, size, hasTask, tag, new ResultObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean result) {
                RoomReporter.INSTANCE.reportRoomListRequest("0", System.currentTimeMillis() - lastRequestTime);
                runOnView(view -> {
                    view.showTaskRoomList(result);
                    // The panel toggle runs only after the list has been shown, with hasTask as
                    // the show flag.
                    onTaskPanelToggled(hasTask);
                });
            }

            @Override
            public void onApiError(ApiException e) {
                RoomReporter.INSTANCE.reportRoomListRequest(String.valueOf(e.getCode()), System.currentTimeMillis() - lastRequestTime);
                runOnView(view -> view.showTaskRewardCount(e.getCode()));
            }
        });
    }

    public final void onTaskPanelToggled(boolean show) {
        if (show) {
            TaskRewardDialog.resetShownCount();
        } else {
            // Rewards are shown and claimed only when the dialog's shown limit is reached and
            // something is cached; a null userTask skips the claim.
            if (TaskRewardDialog.isShownLimitReached()) {
                if (rewardGoods != null && rewardGoods.size() > 0) {
                    TaskRewardDialog.showTaskRewards(rewardGoods);
                }
                if (userTask != null) {
                    fetchTaskRewards(userTask.id);
                }
            }
        }
    }

    @Override
    public void fetchUserTasks() {
        model.queryUserTasks(new ResultObserver<List<UserTaskInfoBean>>() {
            @Override
            public void onSuccess(List<UserTaskInfoBean> result) {
                runOnView(view -> {
                    if (result != null && result.size() > 0) {
                        UserTaskInfoBean info = result.get(0);
                        // Only the first task is considered; state 3 leaves nothing to claim.
                        if (info.state == 3) {
                            return;
                        }
                        claimTaskReward(info);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Override
    public void claimTaskReward(final UserTaskInfoBean info) {
        model.queryTaskRewards(info.groupId, new ResultObserver<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> result) {
                runOnView(view -> {
                    // The cache is set only for a non-empty list, so an empty answer keeps any
                    // earlier pending reward.
                    if (result != null && result.size() > 0) {
                        rewardGoods = result;
                        userTask = info;
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });

    }

    @Override
    public void fetchTaskRewards(String userTaskId) {
        model.queryTaskRewardGoods("" + userTaskId, new ResultObserver<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> result) {
                runOnView(view -> {
                    notifyRewardReceived(result);
                    // Clearing the cache after a successful claim keeps the same reward from being
                    // shown or claimed twice.
                    rewardGoods = null;
                    userTask = null;
                });
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure the cache stays and only the shown count is reset.
                runOnView(view -> TaskRewardDialog.resetShownCount());
            }
        });
    }


    public final void notifyRewardReceived(List<TaskRewardGoodsBean> goodsList) {
        if (goodsList == null || goodsList.size() == 0) {
            return;
        }
        List<GoodsNumInfoBean> inList = new ArrayList<>();
        for (TaskRewardGoodsBean bean : goodsList) {
            GoodsNumInfoBean info = new GoodsNumInfoBean();
            info.setGoodsId(bean.goodsId);
            info.setGoodsNum(bean.goodsNum);
            info.setGoodsType(bean.goodsType);
            inList.add(info);
        }
        // Local goods counts are synced before the chat message is built.
        PackageManager2.getInstance().syncGoodsNums(inList);

        StringBuffer buffer = new StringBuffer("恭喜您领奖成功，您获得了: ");
        boolean found = false;
        for (TaskRewardGoodsBean bean : goodsList) {
            GoodsItemBean itemBean = GoodsManager.getInstance().findGoods(bean.goodsId);
            if (itemBean != null) {
                buffer.append(itemBean.goodsName + "x" + bean.goodsNum);
                buffer.append("，");
                found = true;
            }
        }
        // Drops the trailing separator, e.g. "...: Ax2，Bx1，" becomes "...: Ax2，Bx1". If no goods
        // are found by id, no message is sent.
        if (!found) {
            return;
        }
        CharSequence subSeq = buffer.subSequence(0, buffer.length() - 1);
        ImChatMessageBridge.INSTANCE.sendMessage(String.valueOf(System.currentTimeMillis()), subSeq.toString(),
                System.currentTimeMillis(), null);
    }

}
