package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for the luck turntable screen: request methods, user actions and view callbacks.
 */
public interface LuckTurntableContract {
    /**
     * Every request reports through its ResultObserver instead of returning a value.
     */
    interface LuckRequestCall extends BasePresenter {


        void getUserAndRoomRanks(ResultObserver<UserAndRoomLuckRanks> listener);


        void getRoomRanks(ResultObserver<RoomLuckRanksInfoBean> listener);


        void getUserRanks(ResultObserver<UserLuckRanksInfoBean> listener);


        /**
         * Paged request; pageNo and pageSize select which slice of results comes back.
         */
        void getUserLuckGoods(int pageFrom, int pageType, int pageNo, int pageSize, ResultObserver<UserLuckGoodsInfoBean> listener);


        void getTurntableData(int pageSize, ResultObserver<LuckGoodsTurntableDatas> listener);


        /**
         * Keyed search, paged the same way; the result keeps its PageBean wrapper.
         */
        void getGoodsPage(String key, int pageNo, int pageSize, ResultObserver<PageBean<LuckGoodsInfoBean>> listener);


        void getUserTimes(int jackpotType, ResultObserver<UserLuckTimesInfoBean> listener);
    }

    /**
     * Actions the screen triggers. None of them returns a value, so outcomes reach the view only
     * through LuckView.
     */
    interface LuckActions {
        void refreshAll();

        void refreshUserRanks();

        void refreshRoomRanks();

        void spin(int times, int direction);

        void searchGoods(String key, int userId, int position);

        void loadTimes(int times);

        void clear();
    }

    /**
     * Loading, empty, no-more and the two error states are separate callbacks, and an
     * implementation must handle each one.
     */
    interface LuckView extends BaseView {

        void showEmpty();


        void showLoading();


        void hideLoading();


        void showRoomRanks(RoomLuckRanksInfoBean data);


        void showUserRanks(UserLuckRanksInfoBean data);


        void showTurntableData(LuckGoodsTurntableDatas data);


        void showGoodsPage(PageBean<LuckGoodsInfoBean> data);


        void showSpinReward(UserLuckGoodsInfoBean data);


        void showSpinResult(int count);


        void showNoMore();


        void showRefreshError();


        void showSpinError();


        void showUserTimes(UserLuckTimesInfoBean userTimes);


        /**
         * Receives both rank sets in one call along with a position.
         */
        void showUserAndRoomRanks(UserAndRoomLuckRanks ranks, int position);
    }
}
