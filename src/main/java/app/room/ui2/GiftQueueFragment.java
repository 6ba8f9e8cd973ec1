/*
 * Queues room gift messages and plays their effects one at a time in a PAG view. onEvent turns
 * each RoomGoodsMessage into a GiftItem, appends it, and calls playNextGift. The isPlaying flag
 * lets only one animation start at a time. The flag is cleared when the animation ends or a load
 * fails, and the next item is then pulled from the queue. When nothing is left, the slice is
 * hidden. initView must run first so that events arrive and the view's end callback is wired to
 * this listener.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.binding.SliceRoomDressWearBinding;
import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.message.RoomGoodsMessage;
import app.util.AppUtils;
import app.util.ObservableUtils;
import app.util.PagUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGView;
import androidx.annotation.NonNull;

public class GiftQueueFragment extends SliceFragment<RoomActivity, SliceRoomDressWearBinding> implements PAGView.PAGViewListener {
    /**
     * First-in, first-out: items are appended at the end and taken from index 0.
     */
    public List<GiftItem> queue = new ArrayList<>();

    /**
     * Set before a load starts and again on animation start. It is cleared on end, on load error,
     * on exception and when the binding is gone. While it is true, playNextGift returns without
     * touching the queue.
     */
    public boolean isPlaying = false;

    public static class GiftItem {
        public int goodsId;
        public String resourceName;
        public int comboCount;
        public int level;
        public int order;
    }

    public final void playNextGift() {
        try {
            // With no view there is nothing to play on. The flag is reset so that a later call
            // with a binding can start again.
            if (binding == null) {
                isPlaying = false;
                return;
            }

            if (isPlaying) return;

            if (queue.size() > 0) {
                GiftItem item = queue.remove(0);
                // Clears the previous animation before the next file is loaded into the same view.
                PagUtil.resetView(binding.pagView);
                playGift(item.goodsId, item.resourceName);
            } else {
                hide();
            }
        } catch (Exception e) {
            // By this point the failing item has usually already been removed, so the retry moves
            // on to the following item, or hides when the queue is empty.
            e.printStackTrace();
            isPlaying = false;
            playNextGift();
        }
    }

    /**
     * An unknown goodsId skips straight to the next item without showing anything. Otherwise three
     * URLs are built (the goods dress-up file, res, and the goods resource) and handed to PagUtil.
     */
    public void playGift(int goodsId, String res) {
        GoodsItemBean goods = GoodsManager.getInstance().findGoods(goodsId);
        if (goods == null) {
            playNextGift();
            return;
        }
        show();

        // Set before the asynchronous load, so messages that arrive meanwhile only queue up.
        isPlaying = true;
        PagUtil.loadAndPlayPag(binding.pagView,
                ConfigUtils.toFullImageUrl(goods.goodsDressUpSvg),
                ConfigUtils.toFullImageUrl(res),
                ConfigUtils.toFullImageUrl(goods.goodsResource),
                new ObservableUtils.SimpleObserver() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load ends this item without an animation-end callback, so the
                        // queue is advanced here.
                        isPlaying = false;
                        playNextGift();
                    }

                    @Override
                    public void onValue(Object o) {
                    }
                }
        );
    }

    @Override
    public void initView() {
        registerEventBus();
        binding.pagView.addListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomGoodsMessage msg) {
        //开关控制
        if (!AppUtils.isGiftEffectsEnabled()) return;

        GiftItem item = new GiftItem();
        item.goodsId = msg.goodsId;
        item.comboCount = msg.userId;
        item.level = msg.roomId;
        item.order = msg.roomType;
        // The message's headPic becomes resourceName, which playGift uses as its second URL.
        item.resourceName = msg.headPic;

        queue.add(item);
        // If an effect is already playing, the item just waits in the queue.
        playNextGift();
    }

    @Override
    public SliceRoomDressWearBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomDressWearBinding.inflate(inflater, parent, false);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void onAnimationStart(PAGView view) {
        isPlaying = true;
    }

    @Override
    public void onAnimationEnd(PAGView view) {
        // The flag must be cleared first, because playNextGift returns at once while it is true.
        isPlaying = false;
        playNextGift();
    }

    @Override
    public void onAnimationCancel(PAGView view) {

    }

    @Override
    public void onAnimationRepeat(PAGView view) {

    }

    @Override
    public void onAnimationUpdate(PAGView view) {

    }
}
