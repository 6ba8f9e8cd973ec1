/*
 * Declares the daily sign-in and make-up sign roles. The Model queries make-up info by user id,
 * daily sign info, and make-up goods lists given an int type. The Presenter fetches both kinds of
 * info and performs make-up signing by id. The View shows info, goods, success with an id,
 * failure, and hides the loading indicator. Model results arrive asynchronously through a
 * ResultObserver.
 */
package app.contract;

import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 每日签到
 */
public interface SignInContract {

    /**
     * Both goods queries yield the same List of SignGoodsInfoBean and differ only in name and
     * parameter label.
     */
    interface Model {

        /**
         * 获取补签信息
         */
        void queryRepairSignInfo(int userId, ResultObserver<RepairSignInfoBean> observer);

        /**
         * 查询每日签到信息
         */
        void queryDailySignInfo(ResultObserver<DailySignInfoBean> observer);

        /**
         * 查询补签列表
         * @param goodsType 商品類型
         * @param observer 回调方法
         */
        void queryRepairGoodsByType(int goodsType, ResultObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> observer);


        /**
         * 查询补签列表
         * @param observer 回调方法
         */
        void queryRepairGoodsList(int type, ResultObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> observer);
    }

    /**
     * fetchRepairSignInfo takes the user id as an int, the same as the Model's
     * queryRepairSignInfo.
     */
    interface Presenter {

        /**
         * 获取签到信息
         */
        void fetchRepairSignInfo(int userId);

        /**
         * 获取每日签到信息
         */
        void fetchDailySignInfo();

        /**
         * 补签
         */
        void repairSign(int id);

        /**
         * Same int-id signature as repairSign.
         */
        void doRepairSign(int id);

    }

    /**
     * Success reports an int id, while failure carries no detail.
     */
    interface View2 extends BaseView {

        /**
         * 显示签到信息
         */
        void showRepairSignInfo(RepairSignInfoBean bean);

        /**
         * 补签成功
         */
        void showRepairSuccess(int idGetReward);

        /**
         * 显示补签信息
         */
        void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> beans);

        /**
         * 补签失败
         */
        void showRepairFailed();


        /**
         * 显示每日签到信息
         */
        void showDailySignInfo(DailySignInfoBean bean);

        /**
         * Uses the same SignGoodsInfoBean list as showRepairGoods, so daily and make-up goods
         * share one item model.
         */
        void showDailyGoods(List<RepairSignInfoBean.SignGoodsInfoBean> beans);

//        显示错误信息
        void getDailySignListFailed();
        /**
         * Declared in this View2 itself, so every implementation must provide it.
         */
        void hideLoading();
    }
}
