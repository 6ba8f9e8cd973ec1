/*
 * Declares the guild-invitation roles: the Presenter fetches the guild list or joins one. The
 * Model runs the matching queries and reports through an untyped ResultObserver.
 */
package app.contract;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * 公会邀请
 */
public interface GroupEnterContract {

    interface Model {

        /**
         * 查询公会列表
         */
        void queryGroupList(ResultObserver observer);

        /**
         * 查询公会信息
         * @param groupId 家族id
         * @param userId  用户id
         */
        void queryGroupEnter(String groupId, long userId, ResultObserver observer);


    }

    interface Presenter {

        /**
         * 获取公会列表
         */
        void fetchGroupList();

        /**
         * 加入公会
         */
        void enterGroup(String groupId, long userId);
    }

    /**
     * Besides an int state, the View has distinct empty and loading hooks.
     */
    interface View2 extends BaseView {

        /**
         * 显示公会状态
         */
        void showGroupState(int state);

        void showGroupEmpty();

        void showGroupLoading();
    }
}
