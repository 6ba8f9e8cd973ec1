package contract2;

import app.base.BaseView;

import observer.ResultObserver;

/**
 * 房间相关信息获取与操作契约接口。
 */
public interface RoomContract {

    /**
     * 房间成员加载接口。
     */
    interface RoomLoader {
        /**
         * 加载指定房间和类型的成员列表。
         *
         * @param type 成员类型
         * @param roomId 房间ID
         * @param observer 结果观察者，用于接收异步操作的结果回调
         */
        void loadRoomMembers(int type, String roomId, ResultObserver observer);
    }

    /**
     * 房间操作接口。
     */
    interface RoomAction {
        /**
         * @param type 成员类型
         * @param userId 要操作的用户ID
         */
        void kickMember(int type, String userId);
    }

    /**
     * 房间数据展示接口。
     */
    interface RoomView extends BaseView {
        /**
         * 显示房间成员列表。
         */
        void showRoomList();

        /**
         * 隐藏房间成员列表。
         */
        void hideRoomList();
    }
}
