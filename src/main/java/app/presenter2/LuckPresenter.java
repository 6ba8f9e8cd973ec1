/*
 * Loads the luck turntable's data, draw results, ranking lists, draw counts and paged history
 * through one LuckGameBridge created in the constructor. Each loader is an independent request
 * with its own callback pair. Nothing is cached in the presenter, and each reply or failure goes
 * straight to one view method through runOnView. Failures map to distinct view states: a coded
 * draw error, a shared refresh error for the three ranking loaders, an empty state for counts,
 * end-of-list for history and a spin error for turntable data.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.LuckGameBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;
import app.contract3.LuckTurntableContract;
import observer.ResultObserver;
import app.gift.LantaRenManager;

public class LuckPresenter extends BasePresenter2<LuckTurntableContract.LuckView> implements LuckTurntableContract.LuckActions {

    public LuckGameBridge luckModel;

    public LuckPresenter(LuckTurntableContract.LuckView activity) {
        super(activity);
        luckModel = new LuckGameBridge();
    }

    /**
     * roomId and roomType are read from LantaRenManager when the call is made, so a page request
     * always targets the room current at that moment, not the room when the screen opened.
     */
    @Override
    public void loadLuckGoods(int page, int size) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        // The request is drawLuckRoom and its reply goes to showSpinReward. Only this loader
        // passes an error code to the view, through showLuckState.
        luckModel.drawLuckRoom(page, size, roomId, roomType, new ResultObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showLuckState(exception.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
                runOnView(view -> view.showSpinReward(userLuckGoodsInfoBean));
            }
        });

    }

    @Override
    public void loadRoomLuckRanks() {
        // Failures here, in loadUserLuckRanks and in loadUserAndRoomRanks all end in the same
        // showRefreshError, so that call alone does not tell the view which list failed.
        luckModel.getRoomLuckRanks(new ResultObserver<RoomLuckRanksInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(LuckTurntableContract.LuckView::showRefreshError);
            }

            @Override
            public void onSuccess(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
                runOnView(view -> view.showRoomRanks(roomLuckRanksInfoBean));
            }
        });
    }

    @Override
    public void loadUserLuckRanks() {
        luckModel.getUserLuckRanks(new ResultObserver<UserLuckRanksInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(LuckTurntableContract.LuckView::showRefreshError);

            }

            @Override
            public void onSuccess(UserLuckRanksInfoBean userLuckRanksInfoBean) {
                runOnView(view -> view.showUserRanks(userLuckRanksInfoBean));

            }
        });
    }

    @Override
    public void loadLuckTimes() {
        // The fixed argument 3 is also passed by loadTurntableDatas. A failure shows the empty
        // state rather than an error.
        luckModel.getLuckTimes(3, new ResultObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(LuckTurntableContract.LuckView::showEmpty);

            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean userLuckTimesInfoBean) {
                runOnView(view -> view.showUserTimes(userLuckTimesInfoBean));


            }
        });
    }

    @Override
    public void loadLuckGoodsPage(String name, int page, int size) {
        // A failed history page is shown as showNoMore, so to the view it looks the same as
        // reaching the last page. name, page and size go to the model unchanged.
        luckModel.getLuckUserHistory(name, page, size, new ResultObserver<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(LuckTurntableContract.LuckView::showNoMore);

            }

            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> luckGoodsInfoBeanPageBean) {
                runOnView(view -> view.showGoodsPage(luckGoodsInfoBeanPageBean));

            }
        });
    }

    @Override
    public void loadUserAndRoomRanks(int type) {
        // type is not sent with the request. The callback captures it and hands it back with the
        // ranks, so calls with different types issue the same request and differ only in what the
        // view is told.
        luckModel.getUserAndRoomLuckRanks(new ResultObserver<UserAndRoomLuckRanks>() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(LuckTurntableContract.LuckView::showRefreshError);
            }

            @Override
            public void onSuccess(UserAndRoomLuckRanks userAndRoomLuckRanks) {
                runOnView(view -> view.showUserAndRoomRanks(userAndRoomLuckRanks, type));

            }
        });

    }

    @Override
    public void loadTurntableDatas() {

        luckModel.getLuckGoods(3, new ResultObserver<LuckGoodsTurntableDatas>() {
            @Override
            public void onSuccess(LuckGoodsTurntableDatas luckGoodsTurntableDatas) {
                runOnView(view -> view.showTurntableData(luckGoodsTurntableDatas));


            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(LuckTurntableContract.LuckView::showSpinError);

            }
        });
    }
}
