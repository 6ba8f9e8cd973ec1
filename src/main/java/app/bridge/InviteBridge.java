/*
 * Sends contract replies and fetches owner invitations. The two contract calls differ only in the
 * literal they add, and both attach the current user from UserInfo.buildSelf().
 */
package app.bridge;

import app.api.ActivityApi;
import app.api.LantaRenApi;
import app.contract3.InviteContract;
import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

/**
 * Invite/Relationship Bridge
 */
public class InviteBridge implements InviteContract.InviteCall {

    /**
     * Sends through LantaRenApi.sendContractReceive with the literal "2".
     */
    @Override
    public void sendContractReceive(UserInfo fromUser, String extCode,
                                    ResultObserver callback) {
        LantaRenApi.sendContractReceive(fromUser, extCode, "2", UserInfo.buildSelf(), callback);
    }

    @Override
    public void sendContractRequest(UserInfo fromUser, String extCode,
                                    ResultObserver callback) {
        // Goes through sendContractReceive as well; only the literal changes, "4" here against "2"
        // above.
        LantaRenApi.sendContractReceive(fromUser, extCode, "4", UserInfo.buildSelf(), callback);
    }

    @Override
    public void getMxRoomOwnersInvitation(UserInfo inviter, int roomId,
                                          ResultObserver<InviteMxResultBean> callback) {
        // inviter is dereferenced for its user id before the request, so a null inviter throws
        // NullPointerException here; this is the only call routed to ActivityApi.
        ActivityApi.getMxRoomOwnersInvitation(inviter.getUserId(), roomId, callback);
    }
}
