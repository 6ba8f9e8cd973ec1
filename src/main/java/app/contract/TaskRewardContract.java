/*
 * Declares the task-reward roles. The Model queries a task room list, the user's tasks, and reward
 * goods by a String type. The Presenter fetches these and claims a reward for a UserTaskInfoBean.
 * The View only shows a count and a room list.
 */
package app.contract;

import com.branebex.kuoquan.main.bean.RoomListRespBean;
import com.branebex.kuoquan.main.bean.TaskRewardGoodsBean;
import com.branebex.kuoquan.main.bean.UserTaskInfoBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 任务奖励
 */
public interface TaskRewardContract {

    /**
     * queryTaskRoomList takes a boolean start and a String status rather than paging numbers.
     */
    interface Model {


        /**
         * 查询任务房间列表
         * @param observer 回调方法
         */
        void queryTaskRoomList(int groupId, int userId, boolean start, String status, ResultObserver<RoomListRespBean> observer);


        void queryUserTasks(ResultObserver<List<UserTaskInfoBean>> observer);

        void queryTaskRewards(String type, ResultObserver<List<TaskRewardGoodsBean>> observer);

        void queryTaskRewardGoods(String type, ResultObserver<List<TaskRewardGoodsBean>> observer);

    }

    interface Presenter {
        void fetchUserTasks();

        void fetchTaskRewards(String goodsId);

        /**
         * Repeats the Model's queryTaskRoomList parameters in order, without the observer.
         */
        void fetchTaskRoomList(int groupId, int userId, boolean start, String status);

        /**
         * Receives the whole task bean, not just an id.
         */
        void claimTaskReward(UserTaskInfoBean taskInfo);
    }

    /**
     * Exposes no hook for task or reward lists, only the count and the room list.
     */
    interface View2 extends BaseView {
        void showTaskRewardCount(int size);

        void showTaskRoomList(RoomListRespBean taskInfo);
    }
}
