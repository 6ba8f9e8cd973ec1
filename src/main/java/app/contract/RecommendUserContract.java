/*
 * Declares the recommended-users roles. The Model offers a plain list query, a paged query, and
 * two untyped queries by type or by ContactsBean. The Presenter fetches, pages by position,
 * refreshes and follows a user. The View shows lists, pages, counts, empty and loading states, and
 * follow and per-row results.
 */
package app.contract;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.main.bean.ContactsBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 推荐用户
 */
public interface RecommendUserContract {

    /**
     * queryRecommendPage takes page, pageSize and a refresh flag and yields a PageBean of
     * RecommendUser. The type and contact lookups use an untyped ResultObserver.
     */
    interface Model {

        /**
         * 查询推荐用户信息
         */
        void queryRecommendByType(int type, ResultObserver observer);

        /**
         * 查询推荐用户信息
         */
        void queryContactRecommend(ContactsBean bean, ResultObserver observer);

        /**
         * 查询推荐用户列表
         */
        void queryRecommendUsers(ResultObserver<List<RecommendUser>> observer);

        /**
         * 查询推荐用户分页
         */
        void queryRecommendPage(int page, int pageSize, boolean refresh, ResultObserver<PageBean<RecommendUser>> observer);

    }

    /**
     * followRecommendUser takes both the user id and the list position, and
     * View2.showRecommendResult likewise pairs a position with a state.
     */
    interface Presenter {

        /**
         * 获取推荐用户列表
         */
        void fetchRecommendUsers();

        /**
         * 获取推荐用户列表
         */
        void loadRecommendPage(int position);

        /**
         * 刷新推荐
         */
        void refreshRecommend();

        /**
         * 関注 推荐用戶
         */
        void followRecommendUser(int id, int position);
    }

    /**
     * Empty and loading states have their own hooks, separate from showRecommendUsers and
     * showRecommendPage.
     */
    interface View2 extends BaseView {

        /**
         * 显示推荐用户
         */
        void showRecommendUsers(List<RecommendUser> users);

        /**
         * Receives the whole PageBean rather than just its items.
         */
        void showRecommendPage(PageBean<RecommendUser> recommendUser);

        void showRecommendCount(int size);

        void showRecommendEmpty();

        void showRecommendFollow(int uid);

        void showRecommendState(int state);

        void showRecommendResult(int position, int state);

        void showRecommendLoading();


    }
}
