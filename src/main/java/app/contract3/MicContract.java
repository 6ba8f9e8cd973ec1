package app.contract3;

import android.util.SparseArray;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for mic changes and mic state.
 */
public interface MicContract {
    interface MicCall {

        /**
         * Synchronous: the seat id is returned directly rather than through a callback.
         */
        int findMicIdByUser(int userId);

        void setMicrophoneDisplayStatus(int roomId, String status, ResultObserver<Object> callback);
    }

    interface MicActions {
        /**
         * micInfo is keyed by int in a SparseArray.
         */
        void updateMicShowState(int roomId, SparseArray<MicInfo> micInfo);

        void onDestroy();
    }

    interface MicView extends BaseView {
        void animateGift(int micId, GoodsItemBean gift, int count);

        void onRequestFailed(int requestCode);

        /**
         * The seats' display states were saved; the argument is the states sent.
         */
        void onPasswordFailed(String states);
    }
}
