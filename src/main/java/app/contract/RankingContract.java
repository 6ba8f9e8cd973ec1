/*
 * Declares the ranking roles. The Model queries target rankings for day, week, month and total,
 * and room rankings for day and week, each through a ResultObserver. The Presenter initialises and
 * loads a given EasyRecyclerAndHolderView. Every View method also takes that list view, so one
 * screen can route results to several lists.
 */
package app.contract;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;
import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

public interface RankingContract {

    /**
     * Model extends BasePresenter, so an implementation must satisfy both interfaces. The four
     * target queries yield RankTargetsInfoBean, and the two room queries yield RankingInfoBean.
     */
    interface Model extends BasePresenter {

        /**
         * 查询月排行榜
         */
        void queryRankTargetsMonth(ResultObserver<RankTargetsInfoBean> mResultObserver);

        /**
         * 查询总排行榜
         */
        void queryRankTargetsTotal(ResultObserver<RankTargetsInfoBean> testObserver);

        /**
         * 查询周排行榜
         */
        void queryRankTargetsWeek(ResultObserver<RankTargetsInfoBean> mResultObserver);

        /**
         * 查询日排行榜
         */
        void queryRankTargetsDay(ResultObserver<RankTargetsInfoBean> mResultObserver);

        /**
         * 查询房间周排行榜
         */
        void queryRankingWeek(ResultObserver<RankingInfoBean> observer);

        /**
         * 查询房间日排行榜
         */
        void queryRankingDay(ResultObserver<RankingInfoBean> observer);
    }

    /**
     * Both methods receive the list to fill, telling the presenter which of several ranking lists
     * each call is for.
     */
    interface Presenter {

        /**
         * 加载排行列表
         * @param list 列表
         */
        void loadRankingList(EasyRecyclerAndHolderView list);
        /**
         * 初始排行列表
         * @param list 列表
         */
        void initRankingList(EasyRecyclerAndHolderView list);
    }

    interface View2 extends BaseView {

        /**
         * 显示排行列表
         * @param list 列表
         */
        void showRankingItems(EasyRecyclerAndHolderView list, RankingInfoBean valueOf);

        /**
         * 显示排行列表大小
         * @param size 大小
         * @param list 列表
         */
        void showRankingCount(EasyRecyclerAndHolderView list, int size);

        /**
         * Counterpart of showRankingItems for RankTargetsInfoBean results instead of
         * RankingInfoBean.
         */
        void showRankTargetItems(EasyRecyclerAndHolderView list, RankTargetsInfoBean valueOf);

        /**
         * As with showRankingCount, the list argument says which view the int applies to.
         */
        void showRankTargets(EasyRecyclerAndHolderView list, int valueOf);
    }
}
