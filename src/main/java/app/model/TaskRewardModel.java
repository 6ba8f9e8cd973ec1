package app.model;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.RoomListRespBean;
import com.branebex.kuoquan.main.bean.TaskRewardGoodsBean;
import com.branebex.kuoquan.main.bean.UserTaskInfoBean;

import java.util.List;

import app.api.ActivityApi;
import app.contract.TaskRewardContract;
import app.util.JsonUtil;
import observer.ResultObserver;

/**
 * Task reward requests: the task room list, the user's tasks, the rewards of a task group and
 * the claim of a task's goods.
 */
public class TaskRewardModel implements TaskRewardContract.Model {
    @Override
    public void queryTaskRoomList(int page, int size, boolean isIndex, String tag, ResultObserver<RoomListRespBean> observer) {
        ActivityApi.getRoomList(page, size, isIndex, tag, observer);
    }

    @Override
    public void queryUserTasks(ResultObserver<List<UserTaskInfoBean>> observer) {
        ActivityApi.getTaskGroupList(observer);
    }

    @Override
    public void queryTaskRewards(String groupId, ResultObserver<List<TaskRewardGoodsBean>> observer) {
        ActivityApi.getTaskRewardInfo(groupId, observer);
    }

    /**
     * Claims the goods of the task; the untyped reply is read as the list of goods received.
     */
    @Override
    public void queryTaskRewardGoods(String taskType, final ResultObserver<List<TaskRewardGoodsBean>> observer) {
        ActivityApi.receiveTaskGoods(taskType, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                observer.notifySuccess(JsonUtil.jsonToList(JsonUtil.toJson(data), TaskRewardGoodsBean.class));
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }
}
