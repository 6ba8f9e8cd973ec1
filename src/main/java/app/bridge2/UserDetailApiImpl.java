/*
 * Serves the user detail screen from three helpers: most calls go to UserApi2, gift sending goes
 * to GiftSender.sendGoods, and contract applications go to ContractManager2.
 */
package app.bridge2;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;

import java.util.List;

import app.api.GiftSender;
import app.api.UserApi2;
import app.gift.ContractManager2;
import app.userpanel.UserDetailContract;
import observer.ResultObserver;

public class UserDetailApiImpl
        implements UserDetailContract.UserDetailModel {
    @Override
    public void loadUserDetail(String targetId, ResultObserver<UserDetailBean> observer) {
        UserApi2.getCacheUserDetail(targetId, observer);
    }

    @Override
    public void sendGift(String targetId, BaseGiftPanelBean giftPanelBean, int level, int sex, int constellation, int voiceId, int itemCount, String itemTotalWorth, ResultObserver<GoodsNumInfoBean> observer) {
        // All eight gift arguments pass through in order; the observer is typed for the
        // GoodsNumInfoBean that comes back.
        GiftSender.sendGoods(targetId, giftPanelBean, level, sex, constellation, voiceId, itemCount, itemTotalWorth, observer);
    }

    @Override
    public void applyContract(UserDetailContractBean userDetailContractBean, ResultObserver observer) {
        // Goes through the shared instance returned by ContractManager2.getInstance() and calls
        // its removeContractOf with the bean and observer.
        ContractManager2.getInstance().removeContractOf(userDetailContractBean, observer);
    }

    @Override
    public void loadContractPits(String userId, ResultObserver<List<ContractPitBean>> observer) {
        UserApi2.getContractPosition(userId, observer);
    }

    @Override
    public void updateStatus(int userId, int status, ResultObserver<Object> observer) {
        // userId is an int here, while loadContractPits takes it as a String.
        UserApi2.unlockRelationPosition(userId, status, observer);
    }
}
