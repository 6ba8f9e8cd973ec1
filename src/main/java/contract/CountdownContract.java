package contract;

public interface CountdownContract {

    /**
     * The combo countdown strip of the room.
     */
    interface View extends app.base.BaseView {

        void startCountdown();


        void stopCountdown();


        void onError(int code, int sendMode);
    }

    interface Presenter {

        /**
         * Sends the same gift once more while the combo countdown runs.
         */
        void sendCombo();
    }
}
