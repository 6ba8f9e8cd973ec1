/*
 * Declares bio interfaces whose model delivers a String through a typed observer, while the view
 * shows content with an int type or an empty state.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface BioContract {
    interface BioView extends BaseView {
        void showBio(int type, String content);

        void showBioEmpty();
    }

    interface BioPresenter {

        void onBioStart();
    }

    interface BioModel {

        void requestBio(ResultObserver<String> observer);
    }
}
