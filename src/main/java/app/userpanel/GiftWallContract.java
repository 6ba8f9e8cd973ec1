/*
 * Declares a two-call gift wall load: the model fetches a GiftWallBean list, and a second call
 * turns such a list into GiftWallInfo lists keyed by int for the view.
 */
package app.userpanel;

import android.util.SparseArray;

import com.branebex.kuoquan.userCenter.bean.GiftWallBean;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface GiftWallContract {
    interface GiftWallView extends BaseView {

        void showGiftWall(SparseArray<List<GiftWallInfo>> giftWallMap);

        void showGiftWallCount(int size);

        void showGiftWallError(int requestCode);

    }

    interface GiftWallPresenter {

        void refreshGiftWall();

        void bindGiftWall(List<GiftWallBean> giftWallList);
    }

    interface GiftWallModel {

        void loadGiftWallList(ResultObserver<List<GiftWallBean>> observer);

        /**
         * Takes a GiftWallBean list of the same type loadGiftWallList delivers and returns a
         * SparseArray, the form showGiftWall expects.
         */
        void loadGiftWallInfo(List<GiftWallBean> data, ResultObserver<SparseArray<List<GiftWallInfo>>> observer);
    }
}
