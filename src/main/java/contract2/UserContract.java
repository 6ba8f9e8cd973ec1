package contract2;

import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.base.BaseView;

import observer.ResultObserver;

/**
 * 用户信息获取与操作契约接口。
 */
public interface UserContract {

    /**
     * 用户详情加载接口。
     */
    interface UserDetailLoader {
        /**
         * 加载指定用户的详细信息。
         *
         * @param userId 要查询的用户ID
         * @param observer 结果观察者，用于接收异步操作的结果回调
         */
        void loadUserDetail(String userId, ResultObserver<UserDetailBean> observer);
    }

    /**
     * 用户操作接口。
     */
    interface UserAction {
        /**
         * 关注或取消关注指定用户。
         *
         * @param userId 要关注/取消关注的用户ID
         */
        void followUser(String userId);
    }

    /**
     * 用户数据展示接口。
     */
    interface UserView extends BaseView {
        /**
         * 显示用户详细信息。
         *
         * @param detail 包含用户详细信息的对象
         */
        void showUserDetail(UserDetailBean detail);

        /**
         * 显示关注状态。
         *
         * @param state 当前的关注状态
         */
        void showFollowState(int state);
    }
}
