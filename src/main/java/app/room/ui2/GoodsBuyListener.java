/*
 * Handles a click that unlocks a goods item shown in a room message. It reports the click, starts
 * a count request through CountPresenter, and shows a loading dialog that UnlockResultCallback
 * later dismisses.
 */
package app.room.ui2;

import android.view.View;

import app.dialog2.LoadingDialog;
import app.message.GoodsLevelMessage;
import app.room.ui2.RoomMessageFragment.GiftUpgradeViewHolder;
import app.presenter5.CountPresenter;
import app.report.RoomReporter;
import io.reactivex.functions.Consumer;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

/**
 * 点击解锁商品
 */
class GoodsBuyListener implements Consumer<View> {
    final GiftUpgradeViewHolder holder;
    final GoodsLevelMessage message;
    final GoodsItemBean goodsItem;
    /**
     * Passed to requestRecord as the requested count.
     */
    final int count;

    public GoodsBuyListener(GiftUpgradeViewHolder holder, GoodsLevelMessage message, GoodsItemBean goodsItem, int times) {
        this.holder = holder;
        this.message = message;
        this.goodsItem = goodsItem;
        this.count = times;
    }

    @Override
    public void accept(View view) throws Exception {
        RoomReporter.INSTANCE.reportRoomLightUp("2", System.currentTimeMillis());
        UnlockResultCallback callback = new UnlockResultCallback(this);
        // The callback is kept as the view's tag, so the view holds a reference to it while the
        // request is pending.
        view.setTag(callback);
        new CountPresenter(callback).requestRecord(goodsItem.goodsId, goodsItem.goodsType,
                count);
        LoadingDialog.showLoading();
    }

}
