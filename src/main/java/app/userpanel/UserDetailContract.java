/*
 * Declares the user detail contract: the model loads user details and contract pits, sends gifts,
 * applies contracts and updates a status. The presenter binds that data and forwards gift and tab
 * events. The view receives beans, lists and many single int values. Each model result comes back
 * through a ResultObserver, which is typed except in applyContract.
 */
package app.userpanel;

import android.util.SparseArray;

import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserDetailContract {
    interface UserDetailView extends BaseView {

        void showUserDetail(UserDetailBean bean);

        void showDetailItems(List<UserDetailItem> itemsList);

        void showContract(UserDetailContractBean bean);

        void showGiftCount(int allNum);

        void showWealth(int wealth);

        void showLevel(int level);

        void showContracts(List<UserDetailContractBean> list);

        void showPitCount(int count);

        void showTabState(int page);

        void showRankPosition(int wealthRankStart, int outRank);

        /**
         * Carries the gift bean, item, count, a success flag and the updated goods info in one
         * call.
         */
        void showGiftSendResult(BaseGiftPanelBean data, GoodsItemBean allNum, int num, boolean result, GoodsNumInfoBean info);

        void showGiftPanel(BaseGiftPanelBean data, int backpackStart, boolean isRemoteGift, GoodsNumInfoBean info, int page);

        void showAvatarFrame(int start);
    }

    interface UserDetailPresenter {
        void onTabSelected(int position, int showDialog);

        void onGiftPanelOpen(String pageNum);

        /**
         * Takes a String id, the gift bean, four ints and a text, all positional, so the order
         * must be kept.
         */
        void onGiftSelected(String userId, BaseGiftPanelBean back, int num, int isRemoteSend, int touchX, int touchY, String levelUpText);

        void onGiftSent(String userId, BaseGiftPanelBean data, int backpackStart, int num, String levelUpText);

        void removeContract(UserDetailContractBean back);

        /**
         * Takes three booleans in a row, so a swapped flag still compiles; pass them in the
         * declared order.
         */
        void updateGiftWall(SparseArray<List<GiftWallInfo>> list, List<UserDetailContractBean> kingdomEnterInfo, boolean rankingStart, boolean userId, boolean topOrder);

        void updateUserContracts(String mRemoteUserId, List<UserContractInfoBean> data);

        /**
         * Three trailing booleans follow the gift wall and contract lists here too, so their order
         * matters.
         */
        void bindUserDetail(UserDetailBean bean, SparseArray<List<GiftWallInfo>> contract, List<UserDetailContractBean> back, boolean topType, boolean isSelf, boolean needReset);
    }

    interface UserDetailModel {
        void loadUserDetail(String id, ResultObserver<UserDetailBean> observer);

        /**
         * Has five int parameters in a row and returns a GoodsNumInfoBean through the observer, so
         * argument order must match the implementation exactly.
         */
        void sendGift(String toUserId, BaseGiftPanelBean data, int empty, int num, int num1, int x, int y, String goodsNumInfo, ResultObserver<GoodsNumInfoBean> list);

        /**
         * The raw observer leaves the result type unchecked.
         */
        void applyContract(UserDetailContractBean back, ResultObserver observer);

        void loadContractPits(String id, ResultObserver<List<ContractPitBean>> observer);

        /**
         * The Object-typed observer leaves the success payload unspecified.
         */
        void updateStatus(int status, int i, ResultObserver<Object> object);
    }
}
