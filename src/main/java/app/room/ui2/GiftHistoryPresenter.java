/*
 * Shows gift records one at a time as animated banners in the room, and opens a dialog that lists
 * the whole gift history with a filter. Records arrive as GiftHistoryEvent posts on the EventBus,
 * and onEvent hands each one to GiftHistoryQueue. The queue's Handler takes one record per tick,
 * adds a GiftHistoryItemView to flGlobalTag and schedules the next tick three seconds later.
 * Tapping the slice opens GiftHistoryDialog on the current activity. On each refresh the dialog
 * rereads GiftHistoryManager records into a newest-first full list and a list of records worth at
 * least 1, and GiftFilterPopup switches between them.
 */
package app.room.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.GifHistoryBean;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.holder.GiftHistoryItemView;

import app.base.SliceFragment;
import app.binding.DialogRoomGiftHistoryBinding;
import app.binding.GiftFilterBinding;
import app.binding.NoDataHolderBinding;
import app.binding.RoomGiftHistoryBinding;
import app.binding.SliceGiftHistoryBinding;
import app.dialog2.PreShowDialog;
import app.gift.GiftHistoryManager;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftHistoryPresenter extends SliceFragment<RoomActivity, SliceGiftHistoryBinding> implements Consumer<View> {
    /**
     * Carries a single record from postGiftEvent to the main-thread onEvent subscriber.
     */
    public static class GiftHistoryEvent {
        public final GifHistoryBean bean;

        public GiftHistoryEvent(GifHistoryBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Owned by this slice; its Handler is bound to the looper of the thread that constructs the
     * slice.
     */
    public GiftHistoryQueue historyQueue = new GiftHistoryQueue();

    /**
     * Posts to the default bus, so every registered subscriber of GiftHistoryEvent gets the
     * record, not just this instance.
     */
    public static void postGiftEvent(GifHistoryBean gifHistoryBean) {
        EventBus.getDefault().post(new GiftHistoryEvent(gifHistoryBean));
    }

    @Override
    public void initView() {
        // Registration comes before the replay post below, so this slice receives its own replayed
        // record.
        registerEventBus();
        ClickUtils.setOnClick(binding.getRoot(), this);

        // Only the newest stored record is replayed, which is the last element because records are
        // kept oldest first; with three records, index 2 is posted and the older two are not shown
        // as banners.
        List<GifHistoryBean> gifHistoryBeans = GiftHistoryManager.getInstance().getRecords();
        if (gifHistoryBeans.size() > 0) {
            postGiftEvent(gifHistoryBeans.get(gifHistoryBeans.size() - 1));
        }
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Drops pending ticks so no banner is added after the slice stops listening; records
        // already queued stay in the list.
        historyQueue.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftHistoryEvent event) {
        // Delivered on the main thread, where the banner views are touched.
        historyQueue.enqueue(event.bean);
    }


    @Override
    public void accept(View view) throws Exception {
        // The clicked view is ignored; any tap on the slice root opens the full history dialog.
        GiftHistoryDialog.openGiftDialog();
    }

    @Override
    public SliceGiftHistoryBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceGiftHistoryBinding.inflate(inflater, parent, false);
    }


    /**
     * 外部消息队列，同一时间只展示一条记录
     */
    public class GiftHistoryQueue implements Handler.Callback {
        /**
         * Pending records, oldest first; poll takes them from index 0.
         */
        public final List<GifHistoryBean> gifHistoryBeans = new ArrayList<>();
        public Handler handler = new Handler(this);

        /**
         * Only an empty list starts a new tick chain: the first record after an idle period waits
         * 1 s, then handleMessage reschedules every 3 s while it finds records. Example: A at 0 s
         * is shown at 1 s and leaves the list empty with a tick due at 4 s; if B arrives at 2 s it
         * restarts the chain and is shown at 3 s. If B arrives at 0.5 s instead, it is only
         * appended, and A shows at 1 s and B at 4 s.
         */
        public void enqueue(GifHistoryBean bean) {
            if (gifHistoryBeans.size() == 0) {
                gifHistoryBeans.add(bean);
                // Clearing first keeps a single chain running, so a restart never runs alongside a
                // still-pending tick.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 1000L);
            } else {
                gifHistoryBeans.add(bean);
            }
        }

        @Override
        public boolean handleMessage(@androidx.annotation.NonNull Message msg) {
            // A null poll ends the chain because nothing is rescheduled; the next enqueue onto an
            // empty list starts it again.
            GifHistoryBean gifHistoryBean = poll();
            if (gifHistoryBean != null) {
                showGift(gifHistoryBean);
                handler.sendEmptyMessageDelayed(0, 3000L);
            }
            // Runs on every tick, including the final empty one, so the slice is made visible
            // whether or not a record was shown.
            GiftHistoryPresenter.this.show();
            // False lets the Handler's own handleMessage run as well, and a plain Handler leaves
            // that empty.
            return false;
        }

        /**
         * Removing from an empty list throws IndexOutOfBoundsException, which is caught and turned
         * into null, the empty-queue signal handleMessage checks.
         */
        public final GifHistoryBean poll() {
            try {
                return gifHistoryBeans.remove(0);
            } catch (Throwable ignore) {
                return null;
            }
        }

        /**
         * Each banner already in flGlobalTag gets a listener that hides it and removes it from the
         * container when its slide-out finishes. The new banner is then added and plays its enter
         * animation, so old and new banners share the container until the old ones finish sliding
         * out.
         */
        public final void showGift(GifHistoryBean bean) {
            GiftHistoryItemView giftHistoryItemView = new GiftHistoryItemView(getActivity());
            giftHistoryItemView.setData(bean);
            if (GiftHistoryPresenter.this.binding.flGlobalTag.getChildCount() > 0) {
                for (int i = 0; i < GiftHistoryPresenter.this.binding.flGlobalTag.getChildCount(); i++) {
                    // The cast relies on flGlobalTag holding only GiftHistoryItemView children,
                    // which is what this method adds.
                    GiftHistoryItemView childAt = (GiftHistoryItemView) GiftHistoryPresenter.this.binding.flGlobalTag.getChildAt(i);
                    childAt.setAnimationEndListener(new GiftHistoryItemView.OnSlideOutListener() {
                        @Override
                        public void onSlideOutFinished(GiftHistoryItemView itemView) {
                            itemView.onHide();
                            GiftHistoryPresenter.this.binding.flGlobalTag.removeView(itemView);
                        }
                    });
                }
            }
            GiftHistoryPresenter.this.binding.flGlobalTag.addView(giftHistoryItemView);

            giftHistoryItemView.playEnterAnimation();
        }

        /**
         * Stops the tick chain only; the list keeps its contents.
         */
        public void cancel() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Lists gift records newest first, with an all view and a worth-at-least-1 view chosen through
     * GiftFilterPopup.
     */
    public static class GiftHistoryDialog extends PreShowDialog<DialogRoomGiftHistoryBinding> implements Consumer<View> {
        /**
         * The refresh listener shows allGifts for 0 and goodGifts for any other value.
         */
        public int filterMode = 0; // 0：全部 1：礼物价值超过1金币
        public final Context context;
        /**
         * Both lists are rebuilt from GiftHistoryManager on every refresh; goodGifts is a subset
         * of allGifts in the same order.
         */
        public ArrayList<GifHistoryBean> allGifts;
        public ArrayList<GifHistoryBean> goodGifts;
        /**
         * Created on the first title tap and reused afterwards, so its selection icons persist
         * while the dialog lives.
         */
        public GiftFilterPopup filterPopup;

        public GiftHistoryDialog(@androidx.annotation.NonNull Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Uses whichever activity the tracker reports as current; nothing opens when there is
         * none.
         */
        public static void openGiftDialog() {
            Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                new GiftHistoryDialog(currentActivity).show();
            }
        }

        @Override
        public void onBeforeShow() {
            // Touches outside the dialog do not dismiss it; the iv_close button calls dismiss.
            setCanceledOnTouchOutside(false);
            ClickUtils.setOnClick(binding.llTitle, this);
            ClickUtils.setOnClick(binding.ivClose, this);
            List<GifHistoryBean> records = GiftHistoryManager.getInstance().getRecords();
            //记录按照时间先后顺序排序，需要从最新的开始展示所以反转
            allGifts = new ArrayList<>(records);
            Collections.reverse(allGifts);
            // Keeps records with goodsWorth of 1 or more; worths 0, 3, 0 give a single-entry
            // goodGifts. The refresh listener started at the end of this method rebuilds both
            // lists the same way.
            goodGifts = new ArrayList<>();
            for (GifHistoryBean allGift : allGifts) {
                if (allGift.goodsWorth >= 1) {
                    goodGifts.add(allGift);
                }
            }
            binding.recyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
                @Override
                public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                    return new AdapterContracts.BaseViewHolder2.ViewHolderBuilder<GifHistoryBean, RoomGiftHistoryBinding>(parent) {
                        @Override
                        public void onBind(RoomGiftHistoryBinding view, GifHistoryBean oos, int position) {
                            // Returns before touching any view, so a row with a missing record,
                            // sender or receiver keeps whatever a recycled holder showed before.
                            if (oos == null || oos.getToUser() == null || oos.getUser() == null) {
                                return;
                            }
                            // Three tiers by goodsWorth: below 5000 no background and no top line,
                            // 5000 to 99999 the lower background, 100000 and up the intermediate
                            // one; for example, 20000 gets bg_lowernotify with the top line shown.
                            view.topLineImage.setVisibility(View.VISIBLE);
                            if (oos.goodsWorth < 5000) {
                                view.highBgImage.setBackground(null);
                                view.topLineImage.setVisibility(View.GONE);
                            } else if (oos.goodsWorth >= 5000 && oos.goodsWorth < 100000) {
                                view.highBgImage.setBackgroundResource(R.mipmap.bg_lowernotify);
                            } else {
                                view.highBgImage.setBackgroundResource(R.mipmap.bg_notity_intermediate);
                            }
                            // The first row never shows the top line, whatever its tier.
                            if (position == 0) {
                                view.topLineImage.setVisibility(View.GONE);
                            }
                            view.highSenderPic.setAvatarSimple(oos.getUser().getHeadPic(), 0, oos.getUser().getHeadgearId(), oos.getUser().isNewUser());
                            view.highReceiverPic.setAvatarSimple(oos.getToUser().getHeadPic(), 0, oos.getToUser().getHeadgearId(), oos.getToUser().isNewUser());
                            String nickName = oos.getUser().getNickName();
                            // Names longer than 5 chars keep their first 5 UTF-16 chars plus an
                            // ellipsis, so a 7-char name shows 5 chars and three dots; names of 5
                            // or fewer are shown whole.
                            nickName = nickName.length() > 5 ? nickName.substring(0, 5) + "..." : nickName;
                            view.senderNameText.setText(nickName);

                            String nickName1 = oos.getToUser().getNickName();
                            nickName1 = nickName1.length() > 5 ? nickName1.substring(0, 5) + "..." : nickName1;
                            view.receiverNameText.setText(nickName1);
                            view.timeText.setText(TimeUtils.formatTime(oos.getCreateTime()));
                            // The %d conversion needs goodsWorth to be an integral type; any other
                            // type makes String.format throw.
                            view.liveText.setText(String.format("总价值%d豆豆", oos.goodsWorth));
                            // The worth line shows only to the room owner or a member, and only
                            // when the goods type has no matching key in AppUtils.
                            if (LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) {
                                if (AppUtils.hasMatchingGoodsTypeKey(oos.getGoodsType())) {
                                    view.liveLayout.setVisibility(View.GONE);
                                } else {
                                    view.liveLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                view.liveLayout.setVisibility(View.GONE);
                            }

                            // Reset on every bind because holders are recycled between rows.
                            view.luckBagDescText.setVisibility(View.GONE);
                            view.luckBagNameText.setVisibility(View.GONE);
                            view.luckBagDescTagText.setVisibility(View.GONE);
                            view.centerDescText.setText(R.string.text_message_send);
                            // sceneType 1 shows a fixed icon and the name without a count; any
                            // other value loads the goods thumbnail and shows the name with "x"
                            // and the count.
                            if (oos.sceneType == 1) {
                                view.giftNameNumText.setText(oos.getGoodsName());
                                view.highGiftPicImage.setImageResource(R.mipmap.ic_graffiti_notice);
                            } else {
                                ImageLoader2.load(view.highGiftPicImage, ConfigUtils.toThumbnailUrl(oos.getGoodsPic()));
                                view.giftNameNumText.setText(oos.getGoodsName() + "x" + oos.getNum());
                            }
                            // The role check runs at tap time, so a role change after binding
                            // takes effect without a rebind.
                            ClickUtils.setOnClick(view.highSenderPic, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    if (LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) {
                                        RoomNavigator.openUserDetail(GiftHistoryDialog.this.getContext(), oos.getUser().getUserId(), 1);
                                    }
                                }
                            });
                            ClickUtils.setOnClick(view.highReceiverPic, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    if (LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) {
                                        RoomNavigator.openUserDetail(GiftHistoryDialog.this.getContext(), oos.getToUser().getUserId(), 1);
                                    }
                                }
                            });
                        }
                    }.getHolder();
                }
            });
            // Adds a holder for Integer items, used for the single placeholder row shown when the
            // list is empty.
            binding.recyclerAndHolderView.addConvertViewHolder(new EmptyStateAdapter());
            // onItemSelected acts as the pull-to-refresh callback: it rereads the records,
            // rebuilds both lists and shows the one matching filterMode. Example: in filterMode 1
            // with no record worth 1 or more, goodGifts is empty and the placeholder row is shown
            // instead.
            binding.recyclerAndHolderView.setOnRefreshListener(new AdapterContracts.ItemListener() {
                @Override
                public void onItemSelected(@androidx.annotation.NonNull EasyRecyclerAndHolderView recyclerView, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    allGifts = new ArrayList<>(GiftHistoryManager.getInstance().getRecords());
                    Collections.reverse(allGifts);
                    goodGifts = new ArrayList<>();
                    for (GifHistoryBean allGift : allGifts) {
                        if (allGift.goodsWorth >= 1) {
                            goodGifts.add(allGift);
                        }
                    }
                    if (filterMode == 0) {
                        recyclerView.setNewDate(allGifts);
                    } else {
                        recyclerView.setNewDate(goodGifts);
                    }

                    // An empty list is replaced by a one-element list holding failedEmpty, which
                    // the Integer holder renders as the no-data message.
                    if (recyclerView.getDateSize() == 0) {
                        ArrayList<Object> objects = new ArrayList<>();
                        objects.add(EmptyStateAdapter.failedEmpty);
                        recyclerView.setNewDate(objects);
                    }
                    recyclerView.refresh();
                }

                @Override
                public void onItemChanged(@androidx.annotation.NonNull EasyRecyclerAndHolderView recyclerView, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                }

            });
            // Starts the refresh listener, which fills the list as soon as the dialog shows.
            binding.recyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
        }

        @Override
        public DialogRoomGiftHistoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            return DialogRoomGiftHistoryBinding.inflate(inflater, parent, false);
        }


        @Override
        public void accept(View view) throws Exception {
            switch (view.getId()) {
                case R.id.ll_title:
                    if (filterPopup == null) {
                        filterPopup = new GiftFilterPopup(context, this);
                    }
                    // The x offset centres the 136dp popup under the title: half the title width
                    // minus half the popup width. For a 300px title at 3x density, the popup is
                    // 408px and the offset is 150 − 204 = −54px.
                    filterPopup.showAsDropDown(view,
                            view.getWidth() / 2 - ScreenUtils.dpToPx(136) / 2,
                            0);
                    break;
                case R.id.iv_close:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        /**
         * Switches to the full list, updates the title and reruns the refresh, which picks
         * allGifts for mode 0.
         */
        public final void filterAll() {
            filterMode = 0;
            binding.tvTitle.setText(AppUtils.getStringRes(R.string.text_all_gifts));
            binding.recyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
        }

        /**
         * Switches to records worth 1 or more, updates the title and reruns the refresh.
         */
        public final void filterGoodOnly() {
            filterMode = 1;
            binding.tvTitle.setText(AppUtils.getStringRes(R.string.text_more_than_1_gold_coin));
            binding.recyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
        }

        /**
         * Renders Integer placeholder items: failedEmpty gets the no-data text, and any other
         * value gets the error text.
         */
        public class EmptyStateAdapter extends AdapterContracts.HolderFactory<Integer> {
            public final static int failedEmpty = 1;

            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new EmptyStateHolder(parent).getHolder();
            }

            public class EmptyStateHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Integer, NoDataHolderBinding> {

                public EmptyStateHolder(ViewGroup parent) {
                    super(parent);
                }

                @Override
                public void onBind(NoDataHolderBinding view, Integer vg, int position) {
                    view.failedView.hideButtons();
                    // The placeholder fills the width at a fixed 350dp height, whatever the item
                    // layout declares.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(350));
                    holder.itemView.setLayoutParams(layoutParams);
                    // Tapping the placeholder reruns the refresh, reaching the refresh layout
                    // through the holder's recycler view.
                    ClickUtils.setOnClick(holder.itemView, new ReloadClickListener(this));

                    if (vg == failedEmpty) {
                        view.failedView.setEmptyText("暂无数据");
                    } else {
                        view.failedView.setEmptyText("数据出错");
                    }
                }

                public class ReloadClickListener implements Consumer<View> {
                    private final EmptyStateHolder owner;

                    public ReloadClickListener(EmptyStateHolder emptyStateHolder) {
                        owner = emptyStateHolder;
                    }

                    @Override
                    public void accept(View view) throws Exception {
                        owner.holder.getRecyclerView2().getSmartRefreshLayout().autoRefresh();
                    }
                }
            }
        }
    }

    /**
     * A 136dp-wide focusable dropdown whose two rows call back into the owning dialog; its width
     * matches the offset math in GiftHistoryDialog.accept.
     */
    public static class GiftFilterPopup extends PopupWindow implements Consumer<View> {
        public final GiftHistoryDialog owner;
        public final GiftFilterBinding binding;

        public GiftFilterPopup(Context context, GiftHistoryDialog owner) {
            super(context);
            this.setWidth(ScreenUtils.dpToPx(136));
            // 设置背景透明
            this.setBackgroundDrawable(new BitmapDrawable());
            // 设置可以获取焦点
            this.setFocusable(true);
            this.owner = owner;
            // Inflated without a parent because setContentView attaches the root to the popup.
            binding = GiftFilterBinding.inflate(LayoutInflater.from(context), null, false);
            setContentView(binding.getRoot());
            ClickUtils.setOnClick(binding.llSelectAll, this);
            ClickUtils.setOnClick(binding.llSelectCondition, this);
        }

        @Override
        public void accept(View view) throws Exception {
            // Each row moves the check icon to itself, applies its filter on the owner and closes
            // the popup; until the first tap, the icons are whatever the layout defines.
            switch (view.getId()) {
                case R.id.ll_select_all:
                    owner.filterAll();
                    binding.ivSelectCondition.setBackground(null);
                    binding.ivSelectAll.setBackgroundResource(R.mipmap.icon_xuanze);
                    dismiss();
                    break;
                case R.id.ll_select_condition:
                    binding.ivSelectCondition.setBackgroundResource(R.mipmap.icon_xuanze);
                    binding.ivSelectAll.setBackground(null);
                    owner.filterGoodOnly();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
