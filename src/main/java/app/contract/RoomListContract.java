package app.contract;

import com.branebex.kuoquan.main.bean.RoomListRespBean;
import app.base.BaseView;
import observer.ResultObserver;

/**
 * 房间列表
 */
public interface RoomListContract {

    /**
     * start and size page the result, and groupId is passed as a String.
     */
    interface Model {

        /**
         * 查询房间列表
         * @param groupId 家族id
         * @param start 开始
         * @param size 每页大小
         */
        void queryRoomList(String groupId, int start, int size, ResultObserver<RoomListRespBean> observer);


    }

    /**
     * Takes the same groupId, start and size as the Model query.
     */
    interface Presenter {

        /**
         * 获取房间列表
         * @param groupId 家族id
         * @param start 开始
         * @param size 每页大小
         */
        void fetchRoomList(String groupId, int start, int size);
    }

    /**
     * The count and the response bean are shown separately.
     */
    interface View2 extends BaseView {

        /**
         * 房间列表数量
         */
        void showRoomListCount(int size);

        /**
         * 显示房间列表
         */
        void showRoomList(RoomListRespBean bean);

    }
}
