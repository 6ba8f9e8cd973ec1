/*
 * Declares the luck turntable feature. LuckRequestCall holds the requests, and each answers
 * through a ResultObserver typed with its bean: rank lists, a draw, the turntable's goods, a
 * user's paged history and draw times. LuckActions is what the screen triggers. LuckView receives
 * the loading and empty states, the loaded data and the error outcomes.
 */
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

public interface LuckTurntableContract {

    /**
     * It extends BasePresenter, yet its members are requests that report through callbacks, not
     * view methods.
     */
    interface LuckRequestCall extends BasePresenter {

        void getUserAndRoomLuckRanks(ResultObserver<UserAndRoomLuckRanks> callback);

        void getRoomLuckRanks(ResultObserver<RoomLuckRanksInfoBean> callback);

        void getUserLuckRanks(ResultObserver<UserLuckRanksInfoBean> callback);

        /**
         * A draw answers with a UserLuckGoodsInfoBean, the same type LuckView.showSpinReward
         * takes.
         */
        void drawLuckRoom(int roomId, int bid, int amount, int seat, ResultObserver<UserLuckGoodsInfoBean> callback);

        void getLuckGoods(int roomId, ResultObserver<LuckGoodsTurntableDatas> callback);

        /**
         * History is paged by page and pageSize, and it comes back as a PageBean, the type
         * LuckView.showGoodsPage takes.
         */
        void getLuckUserHistory(String uid, int page, int pageSize, ResultObserver<PageBean<LuckGoodsInfoBean>> callback);

        void getLuckTimes(int page, ResultObserver<UserLuckTimesInfoBean> callback);
    }

    interface LuckActions {

        /**
         * Draws: the page and size are the draw's count and mode.
         */
        void loadLuckGoods(int page, int size);

        void loadRoomLuckRanks();

        void loadUserLuckRanks();

        void loadLuckTimes();

        void loadLuckGoodsPage(String name, int page, int size);

        /**
         * Only a type is passed in, while showUserAndRoomRanks gets the ranks together with a
         * position.
         */
        void loadUserAndRoomRanks(int type);

        void loadTurntableDatas();
    }

    interface LuckView extends BaseView {

        void showEmpty();

        void showLoading();

        void hideLoading();

        void showRoomRanks(RoomLuckRanksInfoBean data);

        void showUserRanks(UserLuckRanksInfoBean data);

        void showTurntableData(LuckGoodsTurntableDatas data);

        void showGoodsPage(PageBean<LuckGoodsInfoBean> data);

        /**
         * The draw's prizes.
         */
        void showSpinReward(UserLuckGoodsInfoBean data);

        /**
         * The draw failed with this code.
         */
        void showLuckState(int code);

        void showNoMore();

        void showRefreshError();

        void showSpinError();

        void showUserTimes(UserLuckTimesInfoBean userTimes);

        void showUserAndRoomRanks(UserAndRoomLuckRanks ranks, int position);
    }
}
