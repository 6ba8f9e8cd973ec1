/*
 * Implements the complex-submit model by forwarding each call to one of two app-wide managers
 * reached through getInstance(). Loading, refreshing and deleting go to the friend-list manager,
 * and submitting goes to the friend manager. The adapter keeps no state, so results and errors
 * reach the caller only through the observer it passes on.
 */
package app.friend.adapter;

import app.contract2.ComplexSubmitContract;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import observer.ResultObserver;

import java.util.List;

/**
 * 复杂提交Adapter
 */
public class ComplexSubmitAdapter implements ComplexSubmitContract.ComplexSubmitModel {

    @Override
    public void loadComplexTypes(ResultObserver observer) {
        FriendListManager.getInstance().refresh(observer);
    }

    @Override
    public void loadExBeans(ResultObserver<List<ExBean>> observer) {
        FriendListManager.getInstance().loadFriends(observer);
    }

    @Override
    public void submitComplex(int complexTypeId, String userId, List<ComplexSubmitBean> complexBeans, int complexType, ResultObserver observer) {

         // The caller's complexTypeId fills the first slot and a fixed 6 fills the second, where
         // the edit adapter passes its own type id.
         FriendManager.getInstance().submitFriendApply(complexTypeId, 6, userId, complexBeans,complexType,observer);
    }

    @Override
    public void deleteComplex(int complexTypeId, ResultObserver observer) {
        FriendListManager.getInstance().deleteFriend(complexTypeId,observer);
    }
}
