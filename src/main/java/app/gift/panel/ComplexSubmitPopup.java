/*
 * Bottom popup where the user writes a short message and builds a list of gifts with a count for
 * each, then hands the text, the list and the notify state to a SendListener. Taps in the embedded
 * gift panel reach onGiftClicked, which merges them into the list rows. Row buttons, swipe-delete
 * and the count dialog edit those same rows. Each change runs refreshTotal, which sums prices and
 * then calls saveDraft, so the text and rows are kept in the static drafts map under draftKey.
 * restoreDraft must be called after construction to set the key and listener and to reload a saved
 * draft.
 */
package app.gift.panel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import io.reactivex.functions.Consumer;

import app.gift.PackageManager2;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;

import app.base.Bindable;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.NumberFormatUtils;
import app.util.ToastHelper;

import app.goods.GoodsNumManager;

import app.dialog3.InputDialog;

import app.recycler.AdapterContracts;

import app.binding.ComplexApplyPopBinding;
import app.binding.GiftSendSimpleItemBinding;

import app.config2.ConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.giftevent.GiftSentEvent;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenu;

/**
 * Acts as its own click Consumer for the send button, menu icons and input, and as the gift
 * panel's gift and notice callback.
 */
public class ComplexSubmitPopup extends PopupWindow implements Consumer<View>, Bindable<ComplexApplyPopBinding>, GiftPanelView.GiftClickListener, GiftPanelView.NoticeClickListener {
    public ComplexApplyPopBinding binding;
    public SendListener listener;
    public Context context;
    public String draftKey;
    /**
     * Upper limit for any row count, applied on every increment.
     */
    public static int maxNum = 9999999;
    // 按 key 缓存未发送的留言和礼物列表
    public static Map<String, Draft> drafts = new HashMap();

    /**
     * Registers with EventBus at construction; only dismiss unregisters, so each instance should
     * be dismissed to stop receiving GiftSentEvent.
     */
    public ComplexSubmitPopup(Context context2) {
        super(context2);
        EventBusUtils.register(this);
        setAnimationStyle(R.style.PopupWindow_Animation);
        setupView(context2);
    }

    @Override
    public void onNoticeClick() {
        // Toggles the notice: when it is hidden, it is shown and its text fades in over 200 ms.
        if (binding.noticeLayout.getVisibility() == View.GONE) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation((float) Animation.ABSOLUTE, 1.0f);
            alphaAnimation.setDuration(200);
            binding.noticeText.startAnimation(alphaAnimation);
            return;
        }
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setDuration(200);
        binding.noticeText.startAnimation(alphaAnimation2);
        binding.noticeLayout.setVisibility(View.GONE);
    }


    @Override
    public void onGiftClicked(BaseGiftPanelBean baseGiftPanelBean) {
        try {
            // Looks for an existing row for the tapped gift. A package gift matches by userGoodsId
            // and can never exceed its owned goodsNum. A regular gift matches only non-package
            // rows, by goodsId.
            for (ComplexSubmitBean next : (List<ComplexSubmitBean>) binding.recyclerView.getList()) {
                if (baseGiftPanelBean instanceof PackageInfoBean) {
                    if (baseGiftPanelBean.getUserGoodsId() == next.giftPanelBean.getUserGoodsId()) {
                        // With 3 owned and a row already at 3, the tap returns here without
                        // changing anything.
                        if (next.num + 1 > ((PackageInfoBean) baseGiftPanelBean).getGoodsNum()) {
                            return;
                        }
                        next.num++;
                        if (next.num >= maxNum) {
                            next.num = maxNum;
                        }
                        binding.recyclerView.notifyAdapterChanged();
                        binding.recyclerView.getRecyclerView().scrollToPosition(binding.recyclerView.indexOfItem(next));
                        refreshTotal();
                        return;
                    }
                } else if (!next.giftPanelBean.isPackage() && baseGiftPanelBean.getGoodsId() == next.giftPanelBean.getGoodsId()) {
                    next.num++;
                    if (next.num >= maxNum) {
                        next.num = maxNum;
                    }
                    binding.recyclerView.notifyAdapterChanged();
                    binding.recyclerView.getRecyclerView().scrollToPosition(binding.recyclerView.indexOfItem(next));
                    refreshTotal();
                    return;
                }
            }
            // No matching row, so a new row with count 1 is appended and scrolled into view.
            ComplexSubmitBean complexSubmitBean = new ComplexSubmitBean(baseGiftPanelBean, 1);
            binding.recyclerView.addItem(complexSubmitBean);
            binding.recyclerView.notifyAdapterChanged();
            binding.recyclerView.getRecyclerView().scrollToPosition(binding.recyclerView.getDateSize() - 1);
        } catch (Throwable th) {
        }
        refreshTotal();
    }

    @Override
    public void dismiss() {
        EventBusUtils.unregister(this);
        // Fades the root to transparent; the window itself is removed 200 ms later, once the fade
        // has had time to run.
        binding.getRoot().animate().alphaBy(1.0f).alpha(0.0f).setDuration(200).start();
        // Goes through callSuperDismiss so the removal reaches PopupWindow.dismiss rather than
        // this override, which would unregister and fade again.
        binding.getRoot().postDelayed(() -> dismissInternal(), 200);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Switching to text entry: the input becomes focusable again, the gift panel hides,
            // and the keyboard opens after 200 ms so it does not clash with the panel hiding.
            case R.id.et_content:
            case R.id.iv_menu_keyboard:
                binding.contentInput.setFocusable(true);
                binding.contentInput.setFocusableInTouchMode(true);
                binding.menuGift.setVisibility(View.VISIBLE);
                binding.menuKeyboard.setVisibility(View.GONE);
                binding.giftPanel.hide(true);
                new Handler().postDelayed(() -> KeyboardUtils.showKeyboard(binding.contentInput), 200);
                return;
            // Switching to gifts: the keyboard closes before the panel is shown, and the input
            // stops taking focus so it cannot reopen the keyboard.
            case R.id.iv_menu_gift:
                binding.menuKeyboard.setVisibility(View.VISIBLE);
                binding.menuGift.setVisibility(View.GONE);
                switchToGiftPanel();
                binding.contentInput.setFocusable(false);
                binding.contentInput.setFocusableInTouchMode(false);
                return;
            case R.id.ll_send:
                // An empty message is replaced by the default content string, so onSend always
                // gets non-empty text.
                String text = TextUtils.isEmpty(binding.contentInput.getText()) ? context.getString(R.string.complex_default_content) : binding.contentInput.getText().toString();
                if (listener != null) {
                    // Passes the live row list, not a copy, together with this popup and the gift
                    // panel's notify state.
                    listener.onSend(this, text, binding.recyclerView.getList(), binding.giftPanel.getNotifyState());
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the summed price of the rows and updates the total label and the panel label colour.
     */
    public final long refreshTotal() {
        long j = 0;
        if (binding.recyclerView.getList().size() > 0) {
            for (ComplexSubmitBean next : (List<ComplexSubmitBean>) binding.recyclerView.getList()) {
                // 背包礼物不计入总价
                if (!next.giftPanelBean.isPackage()) {
                    // The cast makes the multiplication run in long, so a price of 10000 times a
                    // count of 9999999 does not overflow int.
                    j += (long) next.giftPanelBean.getGoodsPrice() * next.num;
                }
            }
            binding.priceTotalText.setText(NumberFormatUtils.formatWithThousandsSeparators(j, 0));
            binding.priceTotalLayout.setVisibility(View.VISIBLE);
        } else {
            binding.priceTotalLayout.setVisibility(View.GONE);
        }
        // The panel label turns red when the total exceeds GoodsNumManager's getNumOfType100
        // value, and white otherwise. With an empty list the total is 0, so the colour resets.
        if (j > GoodsNumManager.getInstance().getNumOfType100()) {
            binding.giftPanel.setLabelColor(AppUtils.getColor2(R.color.c_fd3138));
        } else {
            binding.giftPanel.setLabelColor(AppUtils.getColor2(R.color.c_ffffff));
        }
        // Every total refresh also stores the draft. That is why edits to rows and text persist
        // without separate save calls.
        saveDraft();
        return j;
    }

    public final void setupView(Context context2) {
        this.context = context2;
        // Inflated without a parent; the binding root becomes the popup's content.
        this.binding = createBinding(this.context, null);
        setContentView(this.binding.getRoot());
        this.binding.giftPanel.setOnClickNotice(this);
        // Focusable is needed so the EditText can take keyboard input and the root can receive key
        // events.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.setOnClick(this.binding.sendLayout, this);
        ClickUtils.setOnClick(this.binding.menuGift, this);
        ClickUtils.setOnClick(this.binding.menuKeyboard, this);
        ClickUtils.setOnClick(this.binding.contentInput, this);
        // The popup resizes above the keyboard.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.binding.noticeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ComplexSubmitPopup.this.onNoticeClick();
            }
        });
        // The back key dismisses through the fading dismiss instead of closing at once.
        this.binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode != 4) {
                    return false;
                }
                ComplexSubmitPopup.this.dismiss();
                return true;
            }
        });
        // A tap on the root dismisses the popup.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((SwipeRecyclerView) this.binding.recyclerView.getRecyclerView()).setSwipeMenuCreator(new SwipeMenuCreator() {
            // Each row gets a single right-swipe item: a 60 dp red oval labelled as delete.
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {
                SwipeMenuItem width = new SwipeMenuItem(context);
                width.setWidth(ScreenUtils.dpToPx(60.0f));
                width.setHeight(ScreenUtils.dpToPx(60.0f));
                width.setBackground(DrawableBuilder.create()
                        .setShapeOval().setSolidColorRes(R.color.c_e03520)
                        .buildDrawable());
                width.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                width.setText("删除");
                swipeRightMenu.addMenuItem(width);
            }
        });
        ((SwipeRecyclerView) this.binding.recyclerView.getRecyclerView()).setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int i) {
                swipeMenuBridge.closeMenu();
                // Menu position 0 is that delete item; i is the adapter position of the swiped
                // row.
                if (swipeMenuBridge.getPosition() == 0) {
                    binding.recyclerView.removeItemAt(i);
                    binding.recyclerView.notifyAdapterChanged();
                    refreshTotal();
                }
            }
        });
        // Every row is rendered by SubmitItemHolder.
        this.binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            public AdapterContracts.BaseViewHolder2 createHolderForView(int i, ViewGroup viewGroup) {
                return new SubmitItemHolder(viewGroup).getHolder();
            }
        });
        this.binding.giftPanel.setGiftClickBack(this);
        this.binding.contentInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Shows the typed length against 20, for example "7/20".
                binding.remarkMoreText.setText(String.format("%s/20", new Object[]{editable.length() + ""}));
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Refreshing here also saves the draft, so the text survives after the popup
                // closes.
                refreshTotal();
            }
        });
    }

    public final void saveDraft() {
        // Rows are copied into new beans, so later count edits on the live rows do not alter the
        // stored draft. The gift beans themselves are shared.
        ArrayList arrayList = new ArrayList();
        for (ComplexSubmitBean complexSubmitBean : (List<ComplexSubmitBean>) binding.recyclerView.getList()) {
            arrayList.add(new ComplexSubmitBean(complexSubmitBean.giftPanelBean, complexSubmitBean.num));
        }
        drafts.put(draftKey, new Draft(binding.contentInput.getText().toString(), arrayList));
    }

    /**
     * Sets draftKey before setText: setText triggers onTextChanged and a draft save, which would
     * otherwise be written under the previous key.
     */
    public void restoreDraft(String key, SendListener sendListener) {
        this.listener = sendListener;
        this.draftKey = key;
        Draft draft = drafts.get(key);
        if (draft == null) {
            return;
        }
        List<ComplexSubmitBean> list = draft.list;
        if (!TextUtils.isEmpty(draft.text)) {
            binding.contentInput.setText(draft.text);
            binding.contentInput.setSelection(draft.text.length());
        }
        boolean itemsCleared = false;
        if (list != null && list.size() > 0) {
            for (ComplexSubmitBean next : list) {
                BaseGiftPanelBean baseGiftPanelBean = next.giftPanelBean;
                // Package gifts are checked against current ownership. If the package is no longer
                // found, the row is dropped silently. A stored count of 0 or less is dropped and
                // triggers the toast. A count above the owned number is clamped, e.g. a draft of 5
                // with 2 owned becomes 2.
                if (baseGiftPanelBean.isPackage()) {
                    PackageInfoBean findPackageByUserGoodsId = PackageManager2.getInstance().findPackageByUserGoodsId(baseGiftPanelBean.getUserGoodsId());
                    if (findPackageByUserGoodsId != null) {
                        if (next.num <= 0) {
                            itemsCleared = true;
                        } else {
                            if (next.num > findPackageByUserGoodsId.getGoodsNum()) {
                                next.num = findPackageByUserGoodsId.getGoodsNum();
                            }
                            binding.recyclerView.addItem(next);
                        }
                    }
                } else {
                    // Regular gifts are restored unchanged.
                    binding.recyclerView.addItem(next);
                }
            }
        }
        binding.recyclerView.notifyAdapterChanged();
        // Recomputes the total and re-saves the draft, so any cleaned rows are also removed from
        // the stored draft.
        refreshTotal();
        if (itemsCleared) {
            ToastHelper.showShort("背包中的礼物数量不足，已自动清理");
        }
    }

    public void showAt(View view) {
        // Anchored to the bottom. The keyboard is requested 500 ms later, after the window has
        // been shown.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        binding.contentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.contentInput);
            }
        }, 500);
    }

    public final void switchToGiftPanel() {
        KeyboardUtils.hideKeyboardView(binding.contentInput);
        // The zero-delay post runs show on a later message-loop pass, after the hide-keyboard call
        // has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.giftPanel.show(true);
            }
        }, 0);
    }

    private void dismissInternal() {
        callSuperDismiss();
    }

    @Override
    public ComplexApplyPopBinding createBinding(Context context2, ViewGroup viewGroup) {
        return ComplexApplyPopBinding.inflate(LayoutInflater.from(context2), viewGroup, false);
    }

    /**
     * Row view for one ComplexSubmitBean with name, icon, unit price, count, plus/minus buttons
     * and a tappable count.
     */
    public class SubmitItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<ComplexSubmitBean, GiftSendSimpleItemBinding> {
        public SubmitItemHolder(ViewGroup viewGroup) {
            super(viewGroup);
            // Gives the package tag a purple background with rounded top-left and bottom-right
            // corners.
            DrawableBuilder.create().setTopLeftRadius(12f).setBottomRightRadius(12f).setSolidColorRes(R.color.c_7c1ef4).buildDrawable(this.binding.tvPackageTag);
        }

        @Override
        public void onBind(GiftSendSimpleItemBinding giftSendItemBinding, final ComplexSubmitBean complexSubmitBean, int i) {
            ImageLoader2.loadImage(giftSendItemBinding.ivGiftIcon, ConfigUtils.toFullImageUrl(complexSubmitBean.giftPanelBean.getGoodsIcon()));
            giftSendItemBinding.tvGiftName.setText(complexSubmitBean.giftPanelBean.getGoodsName());
            if (complexSubmitBean.giftPanelBean.isPackage()) {
                giftSendItemBinding.tvPackageTag.setVisibility(View.VISIBLE);
            } else {
                giftSendItemBinding.tvPackageTag.setVisibility(View.GONE);
            }
            // Shows the unit price, not price times count.
            giftSendItemBinding.tvGiftPriceTotal.setText(complexSubmitBean.giftPanelBean.getGoodsPrice() + "豆豆");
            giftSendItemBinding.tvExchangeNum.setText("" + complexSubmitBean.num);
            ClickUtils.setOnClick(giftSendItemBinding.tvIncrease, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    changeNum(complexSubmitBean, true);

                }
            });
            ClickUtils.setOnClick(giftSendItemBinding.tvReduce, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    changeNum(complexSubmitBean, false);
                }
            });
            ClickUtils.setOnClick(giftSendItemBinding.tvExchangeNum, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Editing the count opens an InputDialog on the current top activity. Nothing
                    // happens if there is none.
                    Activity topActivity = AppUtils.getTopActivity();
                    if (topActivity != null) {
                        InputDialog inputDialog = new InputDialog(topActivity);
                        if (complexSubmitBean.giftPanelBean instanceof PackageInfoBean) {
                            // For package gifts, the dialog also shows the owned count.
                            inputDialog.showOwnedCount(((PackageInfoBean) complexSubmitBean.giftPanelBean).getGoodsNum());
                        }
                        inputDialog.setCount(complexSubmitBean.num);
                        inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(InputDialog inputDialog) {
                                String input = inputDialog.binding.tvConfirmText.getText().toString();
                                int count = 0;
                                // Empty input counts as 0, and a count of 0 removes the row.
                                if (!TextUtils.isEmpty(input)) {
                                    count = ColorUtils.parseInt(input);
                                }
                                // Regular gifts accept any parsed count. Package gifts are
                                // rejected with a toast when the count exceeds goodsNum.
                                if (!(complexSubmitBean.giftPanelBean instanceof PackageInfoBean) || count <= ((PackageInfoBean) complexSubmitBean.giftPanelBean).getGoodsNum()) {
                                    complexSubmitBean.num = count;
                                    if (count == 0) {
                                        holder.getRecyclerView2().removeItem(complexSubmitBean);
                                    }
                                    holder.getRecyclerView2().notifyAdapterChanged();
                                    refreshTotal();
                                    return;
                                }
                                ToastHelper.showShort("输入数量不能超过背包数量");
                            }
                        });
                        inputDialog.show();
                    }
                }
            });
        }

        /**
         * Plus is blocked with a toast at the owned count for package gifts and is capped at
         * maxNum. Minus has no lower check: a row at 1 drops to 0 and is removed.
         */
        public final void changeNum(ComplexSubmitBean complexSubmitBean, boolean isPlus) {
            if (isPlus) {
                if (complexSubmitBean.giftPanelBean.isPackage() && (complexSubmitBean.giftPanelBean instanceof PackageInfoBean)) {
                    int goodsNum = ((PackageInfoBean) complexSubmitBean.giftPanelBean).getGoodsNum();
                    if (complexSubmitBean.num + 1 > goodsNum) {
                        ToastHelper.showShort("添加数量不能超过背包数量");
                        return;
                    }
                }
                complexSubmitBean.num++;
                if (complexSubmitBean.num >= maxNum) {
                    complexSubmitBean.num = maxNum;
                }
            } else {
                complexSubmitBean.num--;
            }
            if (complexSubmitBean.num <= 0) {
                holder.getRecyclerView2().removeItem(complexSubmitBean);
                holder.getRecyclerView2().notifyAdapterChanged();
            }
            holder.getRecyclerView2().notifyAdapterChanged();
            refreshTotal();
        }
    }

    /**
     * Discards the stored draft for key, so the next restoreDraft with that key starts empty.
     */
    public static void clearDraft(String key) {
        drafts.remove(key);
    }

    /**
     * Snapshot of one popup's message text and gift rows, kept in drafts.
     */
    public static class Draft {
        public List<ComplexSubmitBean> list;
        public String text;

        public Draft(String text, List<ComplexSubmitBean> list) {
            this.text = text;
            this.list = list;
        }
    }

    public interface SendListener {
        /**
         * Receives the popup itself, so the implementer can dismiss it after sending.
         */
        void onSend(PopupWindow popupWindow, String content, List<ComplexSubmitBean> list, int notifyState);
    }


    /**
     * After a gift is sent, waits 500 ms on the main thread, then recomputes the total. This
     * re-evaluates the label colour against GoodsNumManager and re-saves the draft.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTotal();
            }
        }, 500);
    }

    /**
     * Reaches PopupWindow.dismiss directly, bypassing the fading override.
     */
    private void callSuperDismiss() {
        super.dismiss();
    }
}
