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
         * invite and cancelInvite use untyped callbacks.
         */
        void invite(UserInfo loadMore, String keyword, ResultObserver callback);


        void cancelInvite(UserInfo message, String amount, ResultObserver callback);

        /**
         * The only call with a typed result, InviteMxResultBean.
         */
        void inviteMx(UserInfo msg, int node, ResultObserver<InviteMxResultBean> callback);
    }

    interface InviteActions {

        void sendInvite(UserInfo action, String delta);

        void sendInviteMessage(UserInfo originalEvent, String delta);

        void sendMxInvite(UserInfo pageNumber, int xOffset, int originalPosition);

    }


    interface InviteView extends BaseView {

        void showInviteResult(int xOffset, int yOffset);

        void hideLoading();

        void showInviteCount(int count);

        void showLoading();

        void showError(int errorCode);

        /**
         * Receives the result bean together with a UserInfo and a count.
         */
        void showMxResult(InviteMxResultBean savedPosition, UserInfo inviteResultBean, int quantity);
    }
}
