/*
 * Declares the matchmaking roles. The Model queries the caller's match status, match info and a
 * paged user list, counts pending applications, and filters a user list asynchronously. The
 * Presenter refreshes, applies, accepts, cancels and follows by receiver uid, and exposes counts
 * and flags. The View shows counts, results, lists, empty and loading states, and button states.
 */
package app.contract;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 婚恋配对
 */
public interface UserMatchContract {

    /**
     * queryMatchStatus reports through an untyped ResultObserver, while the other queries are
     * typed.
     */
    interface Model {

        /**
         * 查询自己婚恋开启状态
         */
        void queryMatchStatus(int userId, ResultObserver observer);
        /**
         * Model's only synchronous member, returning the boolean directly instead of through an
         * observer.
         */
        boolean isMatchEnabled(int userId);

        /**
         * 查询自己婚恋配对信息
         */
        void queryUserMatch(int pageNo, ResultObserver<UserMatchBean> observer);


        /**
         * 婚恋匹配列表
         */
        void queryMatchUsers(int pageNo, int pageSize, ResultObserver<List<UserInfo>> observer);

        /**
         * 查询待处理申请数量
         */
        void queryApplyNum(ResultObserver<UserApplyNumBean> observer);

        /**
         * 过滤匹配列表
         */
        void filterMatchUsers(List<UserInfo> list, ResultObserver<List<UserInfo>> observer);
    }

    /**
     * isUserMatched, getMatchCount and getApplyCount return values directly, unlike the void
     * action methods.
     */
    interface Presenter {

        /**
         * 查询匹配列表
         */
        void refreshMatch();

        /**
         * Takes two flags: whether a match list exists and whether matching is on.
         */
        void updateMatchFlags(boolean hasMatchList, boolean isMatchOn);
        /**
         * 发起配对
         */
        void applyMatch(int receiverUid);

        /**
         * 接受配对
         */
        void acceptMatch(int receiverUid);

        /**
         * 取消配对
         */
        void cancelMatch(int receiverUid);

        void followUser(int receiverUid);

        /**
         * 是否已配对
         */
        boolean isUserMatched(int receiverUid);

        int getMatchCount();

        int getApplyCount();

        void setMatchEnabled(boolean isEnabled);
    }

    /**
     * updateMatchButtons and showApplyNum both carry an isEnabled and isMatched pair.
     */
    interface View2 extends BaseView {

        /**
         * 显示配对数量
         */
        void showMatchCount(int r);

        /**
         * 显示配对结果
         */
        void showMatchResult(int userId, int i);
        /**
         * An int type travels with the bean, so one method covers several display cases.
         */
        void showUserMatch(int type, UserMatchBean beanEntity);

        /**
         * 显示婚恋列表
         */
        void showMatchUsers(List<UserInfo> list);

        void showMatchEmpty();

        /**
         * 显示匹配按钮状态
         */
        void updateMatchButtons(boolean isEnabled, boolean isMatched);

        void showMatchLoading();
        /**
         * Bundles the application count with the user id and both button flags in one call.
         */
        void showApplyNum(UserApplyNumBean applyNumBean, int userId, boolean isEnabled, boolean isMatched);
    }
}
