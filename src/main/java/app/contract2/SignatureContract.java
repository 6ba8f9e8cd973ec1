/*
 * Declares a signature contract shaped like the nickname one: the model saves or checks a text
 * through an untyped ResultObserver, the listener gets saved or invalid text, and the view can
 * also show the text and a string error message.
 */
package app.contract2;

import app.base.BaseView;
import observer.ResultObserver;

public interface SignatureContract {

    interface SignatureListener {
        void onSignatureSaved(String text);
        void onSignatureInvalid(String text);
    }

    interface SignatureView extends BaseView {
        void showSignatureCount(int count);
        void showSignatureStatus(int code);
        void showSignatureText(String text);
        void showSignatureError(String message);
    }

    interface SignatureModel {
        void saveSignature(String text, ResultObserver callback);
        void checkSignature(String text, ResultObserver callback);
    }
}
