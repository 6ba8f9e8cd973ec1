/*
 * Saves and checks a signature string through a StringPairAdapter model. onSignatureInvalid logs a
 * deep-accept event to FriendEvents and saves the signature. It then logs the outcome as "0" or
 * the error code and shows the text or the code. onSignatureSaved only checks the signature and
 * passes it to showSignatureError on success. Failures in both flows pass the ApiException code to
 * the view, and every update goes through a static notify helper that forwards to applyToView.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.contract2.SignatureContract;

import app.friend.adapter.StringPairAdapter;

import app.stats.FriendEvents;

import observer.ResultObserver;

public class RemarkPresenter extends BasePresenter2<SignatureContract.SignatureView>
        implements SignatureContract.SignatureListener {
    public SignatureContract.SignatureModel model;

    public RemarkPresenter(SignatureContract.SignatureView view) {
        super(view);
        model = new StringPairAdapter();
    }

    @Override
    public void onSignatureInvalid(final String signature) {
        // Logged before the save starts; the matching result event is logged in whichever callback
        // runs.
        FriendEvents.INSTANCE.reportFriendDeepAccept(signature);

        model.saveSignature(signature, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                FriendEvents.INSTANCE.reportFriendDeepAcceptResult(signature, "0");

                // The text shown is the caller's argument; the response data is not read.
                notifyRemarkDone(RemarkPresenter.this,
                        view -> showText(signature, view));
            }

            private void showText(String signature, SignatureContract.SignatureView view) {
                view.showSignatureText(signature);
            }

            @Override
            public void onApiError(ApiException e) {
                FriendEvents.INSTANCE.reportFriendDeepAcceptResult(signature, String.valueOf(e.getCode()));

                notifyRemarkFailed(RemarkPresenter.this,
                        view -> showCount(e, view));
            }

            private void showCount(ApiException e, SignatureContract.SignatureView view) {
                view.showSignatureCount(e.getCode());
            }
        });
    }

    /**
     * The Remark helpers serve onSignatureInvalid and the Alias helpers serve onSignatureSaved;
     * all four bodies are the same forward to applyToView.
     */
    public static void notifyRemarkDone(RemarkPresenter presenter,
                                        BasePresenter2.ViewAction<SignatureContract.SignatureView> action) {
        presenter.applyToView(action);
    }

    public static void notifyRemarkFailed(RemarkPresenter presenter,
                                          BasePresenter2.ViewAction<SignatureContract.SignatureView> action) {
        presenter.applyToView(action);
    }

    public static void notifyAliasDone(RemarkPresenter presenter,
                                       BasePresenter2.ViewAction<SignatureContract.SignatureView> action) {
        presenter.applyToView(action);
    }

    public static void notifyAliasFailed(RemarkPresenter presenter,
                                         BasePresenter2.ViewAction<SignatureContract.SignatureView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void onSignatureSaved(final String signature) {
        model.checkSignature(signature, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // A successful check hands the checked text to the view through
                // showSignatureError, and no events are logged in this flow.
                notifyAliasDone(RemarkPresenter.this,
                        view -> showError(signature, view));
            }

            private void showError(String signature, SignatureContract.SignatureView view) {
                view.showSignatureError(signature);
            }

            @Override
            public void onApiError(ApiException e) {
                notifyAliasFailed(RemarkPresenter.this,
                        view -> showStatus(e, view));
            }

            private void showStatus(ApiException e, SignatureContract.SignatureView view) {
                view.showSignatureStatus(e.getCode());
            }
        });
    }
}
