/*
 * Forwards a complex edit to the shared friend manager's submit call, passing id, type, user and
 * beans through unchanged.
 */
package app.friend.adapter;

import app.contract2.ComplexEditContract;
import app.gift.FriendManager;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import observer.ResultObserver;

import java.util.List;

/**
 * 复杂提交Adapter
 */
public class ComplexSubmitWithTypeAdapter implements ComplexEditContract.ComplexEditModel {

    @Override
    public void submitComplexEdit(int id, int complexTypeId, String userId, List<ComplexSubmitBean> complexSubmitBeans, int gender, ResultObserver observer) {
        // gender is not used; 0 goes in the slot where the submit adapter passes its complexType.
        FriendManager.getInstance().submitFriendApply(id,complexTypeId,userId,complexSubmitBeans,0,observer);
    }
}
