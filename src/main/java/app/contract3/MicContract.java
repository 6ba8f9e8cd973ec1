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

        void changeMic(int offset, String refreshFlag, ResultObserver<Object> callback);

        /**
         * Synchronous: the state is returned directly rather than through a callback.
         */
        int getMicState(int avatarUrl);
    }

    interface MicActions {
        /**
         * micInfo is keyed by int in a SparseArray.
         */
        void updateMics(int roomId, SparseArray<MicInfo> micInfo);

        void onDestroy();
    }

    interface MicView extends BaseView {

        void showGoods(int amount, GoodsItemBean expireTime, int remaining);

        void showMicState(int micState);

        void showMessage(String limit);

    }
}
