package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for sending invites.
 */
public interface InviteContract {
    interface InviteCall {

        /**
         * Agrees to a contract request.
         */
        void sendContractReceive(UserInfo fromUser, String extCode, ResultObserver callback);

        /**
         * Refuses a contract request.
         */
        void sendContractRequest(UserInfo fromUser, String extCode, ResultObserver callback);

        void getMxRoomOwnersInvitation(UserInfo inviter, int roomId, ResultObserver<InviteMxResultBean> callback);
    }

    interface InviteActions {

        /**
         * Refuses the contract request.
         */
        void sendRoomInvite(UserInfo userInfo, String applyId);

        /**
         * Agrees to the contract request.
         */
        void sendCommonInvite(UserInfo userInfo, String applyId);

        void queryInviteResult(UserInfo user, int roomId, int position);
    }

    interface InviteView extends BaseView {

        void onAgreed();

        void onRefused();

        /**
         * Refusing failed.
         */
        void onRequestFailed(int retCode);

        /**
         * Agreeing failed.
         */
        void onInviteFailed(int retCode);

        /**
         * The invite result could not be had for the entry at position.
         */
        void onInviteResultFailed(int code, int position);

        void onInviteResult(InviteMxResultBean result, UserInfo target, int position);
    }
}
