/*
 * A horizontal strip of red-packet items inside the room screen, fed from the list held by
 * RedPacketManager. Each RedPacketItem owns its own countdown, its state and a 30-second removal
 * timer, and it draws itself into whichever recycled holder is currently bound to it. Updates
 * arrive over EventBus: an event carrying an item inserts it at the head and scrolls to it, while
 * an empty event rebuilds the list from the manager. Only items that are new or openable are shown
 * when the list is rebuilt.
 */
package com.branebex.kuoquan.lantaren.slice;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.gift.RedPacketManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RedInfoBean;

import app.util.TimeUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.AppUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.RoomSkyReadPackageBinding;
import app.binding.SkyReadPackageBinding;

import app.dialog6.RedPacketOpenDialog;

import app.config2.ConfigUtils;

import app.base.SliceFragment;

import app.recycler.AdapterContracts;

public class RoomSkyReadPackgeShowSlice extends SliceFragment<RoomActivity, RoomSkyReadPackageBinding> {

    /**
     * Item states: a new item is counting down, an openable one can be opened, and waiting, opened
     * and expired items show a result and are then removed after a timeout.
     */
    public static final int STATE_NEW = 1;
    public static final int STATE_OPENABLE = 2;
    public static final int STATE_WAITING = 3;
    public static final int STATE_OPENED = 4;
    public static final int STATE_EXPIRED = 5;

    public void refreshList() {
        ArrayList<RedPacketItem> data = new ArrayList<>();
        // The manager list is iterated through a copy, so items may be removed from it while the
        // list is rebuilt.
        for (RedPacketItem item : new ArrayList<>(RedPacketManager.getInstance().getItems())) {
            // Items in the waiting, opened or expired states are left out, so a rebuild drops
            // finished packets at once.
            if (item.state != STATE_NEW && item.state != STATE_OPENABLE)
                continue;
            data.add(item);
        }
        binding.recyclerView.setNewDate(data);
    }


    @Override
    public RoomSkyReadPackageBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomSkyReadPackageBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();

        // Each view type gets a new RedPacketViewHolder creator, which inflates one packet row.
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new RedPacketViewHolder(parent).createHolder();
            }
        });

        // Reverse layout on a horizontal list places position 0 at the far edge, so a packet added
        // at the head appears at that edge.
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);

        binding.recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        refreshList();


    }

    /**
     * Runs on the main thread; an event with an item is inserted at the head, while an event with
     * a null item triggers a full rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketEvent event) {
        if (event.item != null) {
            binding.recyclerView.addItemToHead(event.item);
            binding.recyclerView.notifyItemInsertedAt(0);
            // The scroll is delayed 100 ms so the inserted row is laid out before the scroller
            // targets position 0; the null check covers the slice being torn down meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding.recyclerView != null) {
                        binding.recyclerView.getRecyclerView().smoothScrollToPosition(0);
                    }
                }
            }, 100);
        } else {
            refreshList();
        }
    }

    public static class RedPacketEvent {
        public RedPacketItem item;

        public RedPacketEvent(RedPacketItem item) {
            this.item = item;
        }
    }

    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Same target handling as the default scroller, but with its own speed.
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: at 480 dpi this gives 150 / 480 = 0.3125 ms per
                    // pixel, so a 320-pixel scroll takes about 100 ms.
                    return 150f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Can be called from any thread, since the subscriber is delivered on the main thread.
     */
    public static void postRedPacketEvent(RedPacketItem item) {
        EventBus.getDefault().post(new RedPacketEvent(item));
    }

    /**
     * Also serves as the click handler for its row, through accept.
     */
    public static class RedPacketItem implements Consumer<View> {
        public RedInfoBean redInfo;
        /**
         * 红包状态
         */
        public int state = STATE_NEW;

        public String text;

        /**
         * How long a finished packet stays visible before it removes itself.
         */
        public long timeoutMillis = 30 * 1000;

        /**
         * Handler created without a looper, so it is bound to the thread that constructs the item,
         * and that thread must have a Looper.
         */
        public Handler timeoutHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                removeItem();
            }
        };

        public RedPacketCallback getCallback() {
            return callback;
        }

        public void setCallback(RedPacketCallback callback) {
            this.callback = callback;
        }

        public RedPacketCallback callback;

        public CountDownTimer countDownTimer;

        /**
         * An index of 2 selects the "super" background images; every other value uses the normal
         * ones.
         */
        public int index;

        /**
         * Set on the first bind; until then, clicking does nothing and removeItem only touches the
         * manager list.
         */
        public EasyRecyclerAndHolderView adapterView;

        /**
         * Time left on the countdown; it is updated on each tick so a later rebind shows the
         * current value rather than the starting one.
         */
        public long remainingMillis;
        public long lastTickMillis;

        public void refreshView() {
            RedPacketItem itemRet = this;
            // Holders are recycled, so the view is drawn only while the holder still points at
            // this item.
            if (holder != null && holder.item == itemRet) {
                ImageLoader2.load(holder.binding.ivPic, ConfigUtils.toThumbnailUrl(redInfo.user.getHeadPic()), R.mipmap.ic_pic_default_oval);
                holder.binding.tvName.setText(redInfo.user.getNickName());
                if (itemRet.state == STATE_NEW) {
                    holder.binding.tvTitle.setText(TimeUtils.formatDuration(remainingMillis, TimeUtils.getDefaultPattern()));
                    holder.binding.tvTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                    if (holder.item.index == 2) {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacagesuper);
                    } else {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacage2);
                    }
                } else if (itemRet.state == STATE_OPENABLE) {
                    holder.binding.tvTitle.setText("开红包");
                    holder.binding.tvTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                    if (holder.item.index == 2) {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacagesuper);
                    } else {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacage2);
                    }
                } else {
                    // The opened state shows the item's own text, while waiting and expired show a
                    // fixed late message.
                    if (itemRet.state != STATE_WAITING && itemRet.state != STATE_EXPIRED) {
                        holder.binding.tvTitle.setText(text);
                    } else {
                        holder.binding.tvTitle.setText("来晚啦");
                    }
                    // Every redraw in a finished state restarts the 30-second removal timer, so
                    // repeated redraws push the removal back.
                    resetTimeout();
                    holder.binding.tvTitle.setTextColor(AppUtils.getColor2(R.color.c_9c1111));
                    if (holder.item.index == 2) {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacagesuper0);
                    } else {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacage0);
                    }
                }
                // The click is bound again on each redraw so a recycled row always opens the
                // dialog for its current item.
                ClickUtils.setOnClick(holder.itemView, itemRet);
            }
        }

        public void bindHolder(RedPacketViewHolder.RedPacketItemHolder holder) {
            adapterView = holder.getRecyclerView2();
            this.holder = holder;
            // Old text and image are cleared first so a recycled row never briefly shows the
            // previous item.
            holder.binding.tvTitle.setText("");
            holder.binding.tvName.setText("");
            ImageLoader2.load(holder.binding.ivPic, "");
            refreshView();
        }

        /**
         * Unlike release, this expects startCountdown to have run, since it cancels the timer
         * directly.
         */
        public void unbindHolder() {
            holder = null;
            countDownTimer.cancel();
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Removes the item from the manager list and, if present, from the adapter; a negative
         * position means the adapter did not hold it, and any failure is swallowed.
         */
        public void removeItem() {
            try {
                RedPacketManager.getInstance().getItems().remove(this);
                if (adapterView != null) {
                    int pos = adapterView.removeItem(this);
                    if (pos >= 0) {
                        adapterView.notifyItemRemovedAt(pos);
                    }
                }
            } catch (Throwable throwable) {

            }
        }

        /**
         * Stops the countdown and the timeout and drops the holder; safe before startCountdown ran.
         */
        public void release() {
            holder = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        public void resetTimeout() {
            // Clearing first means only one removal is ever pending; each call restarts the full
            // timeoutMillis delay.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.sendEmptyMessageDelayed(0, timeoutMillis);
        }

        @Override
        public void accept(View view) throws Exception {
            // No dialog opens until the item has been bound at least once.
            if (adapterView != null) {
                new RedPacketOpenDialog(adapterView.getContext(), this).show();
            }
        }

        public void startCountdown() {
            // Cancelling any earlier timer keeps two countdowns from both writing remainingMillis.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Counts down from remainingMillis with one-second ticks: 10 000 ms gives ticks near
            // 10, 9, ... seconds and then onFinish.
            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        remainingMillis = millisUntilFinished;
                        if (callback != null) {
                            callback.onCountdownTick(millisUntilFinished);
                        }
                        // The title is updated only while the bound holder still belongs to this
                        // item, since recycled holders may show another item.
                        if (holder != null && holder.item != null && holder.item == RedPacketItem.this) {
                            String timeStr = TimeUtils.formatDuration(remainingMillis, TimeUtils.getDefaultPattern());
                            holder.binding.tvTitle.setText(timeStr);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onFinish() {
                    try {
                        // When the countdown ends the packet becomes openable and is redrawn with
                        // the open label.
                        state = STATE_OPENABLE;
                        if (callback != null) {
                            callback.onCountdownFinished();
                        }
                        refreshView();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }
            }.start();
        }

        /**
         * The holder currently showing this item, or null once unbound or released.
         */
        public RedPacketViewHolder.RedPacketItemHolder holder;

        /**
         * Lets another component follow the same countdown, such as a dialog showing the time
         * left.
         */
        public static interface RedPacketCallback {
            public void onCountdownFinished();

            public void onCountdownTick(long remainingMillis);
        }

    }

    /**
     * Creates the row holder for each packet item by inflating its layout into the parent.
     */
    public static class RedPacketViewHolder extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public RedPacketViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new RedPacketItemHolder(SkyReadPackageBinding.inflate(inflater, parent, false));
        }


        public class RedPacketItemHolder extends AdapterContracts.BaseViewHolder2<RedPacketItem, SkyReadPackageBinding> {

            public RedPacketItem item;

            public RedPacketItemHolder(SkyReadPackageBinding binding) {
                super(binding);
            }

            /**
             * Binding hands the holder to the item, which then draws and updates the row itself
             * for as long as the holder points at it.
             */
            @Override
            public void bindData(RedPacketItem data, int position) {
                this.item = data;
                data.bindHolder(this);
            }
        }
    }

}
