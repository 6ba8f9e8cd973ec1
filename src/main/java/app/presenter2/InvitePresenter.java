/*
 * Sends two kinds of invite and queries an invite's result through an InviteBridge model created
 * in the constructor. Each reply becomes one view callback via runOnView, and errors carry the
 * ApiException code.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.InviteBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import app.contract3.InviteContract;
import observer.ResultObserver;

public class InvitePresenter extends BasePresenter2<InviteContract.InviteView> implements InviteContract.InviteActions {
    public InviteContract.InviteCall inviteModel;


    public InvitePresenter(InviteContract.InviteView activity) {
        super(activity);
        inviteModel = new InviteBridge();
    }

    @Override
    public void sendRoomInvite(UserInfo userInfo, String s) {
        // The response object is dropped on success; the view only receives onRefused, with no
        // data, while errors go to onRequestFailed.
        inviteModel.sendContractRequest(userInfo, s, new ResultObserver() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(view1 -> view1.onRequestFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                runOnView(InviteContract.InviteView::onRefused);

            }
        });
    }

    @Override
    public void sendCommonInvite(UserInfo userInfo, String s) {
        // Same shape as sendRoomInvite but through sendContractReceive, with success mapped to
        // onAgreed and errors to onInviteFailed.
        inviteModel.sendContractReceive(userInfo, s, new ResultObserver() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.onInviteFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                runOnView(InviteContract.InviteView::onAgreed);

            }
        });
    }

    @Override
    public void queryInviteResult(UserInfo user, int roomId, int position) {
        // user and position are not part of the reply. The callbacks capture them from this call
        // and hand them back: both with the result, or position alone with the code on failure, so
        // each answer arrives with the row position it was asked for.
        inviteModel.getMxRoomOwnersInvitation(user, roomId, new ResultObserver<InviteMxResultBean>() {
            @Override
            public void onSuccess(InviteMxResultBean inviteMxResultBean) {
                runOnView(view1 -> view1.onInviteResult(inviteMxResultBean,user,position));

            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.onInviteResultFailed(exception.getCode(), position));
            }
        });
    }
}
