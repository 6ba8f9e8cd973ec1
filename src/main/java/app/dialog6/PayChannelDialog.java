/*
 * Bottom-sheet dialog that lets the user pay for one gift pack through one of two channels and
 * records the result on the shared pack objects. show16 opens it on the tracked current activity
 * with the pack already set. A tap on either option row, or a PayTypeContract callback, becomes a
 * call to buy with a pay type. The presenter built in the constructor runs the purchase and
 * reports back through onBuySuccess, onBuyFailed or onPayCanceled. Dismissing also destroys that
 * presenter.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import app.binding.FragmentPayChannelBinding;
import app.contract.GiftPackPayContract;
import app.contract.PayTypeContract;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.gift.GiftPackManager;
import app.event2.UserStateEvent;
import app.presenter.GiftPackPayPresenter;
import app.dialog4.GoodsGiftDialog;
import app.util.AppUtils;
import app.util.ClickUtils;

import com.branebex.kuoquan.R;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼包支付方式选择
 */
public class PayChannelDialog extends PreShowDialog<FragmentPayChannelBinding> implements PayTypeContract.Callback, Consumer<View>, GiftPackPayContract.Callback {

    /**
     * The pack being paid for; show16 sets it right after construction, and buy and onBuySuccess
     * both read it.
     */
    public GiftPackManager.GiftPackItem item;

    public GiftPackPayContract.Presenter presenter;

    public PayChannelDialog(@NonNull Context context) {
        super(context);
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            // Stays null when no current activity is tracked, and dismiss then skips onDestroy.
            presenter = new GiftPackPayPresenter(activity, this);
        }
    }

    public static void show16(GiftPackManager.GiftPackItem item) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            PayChannelDialog payChannelDialog = new PayChannelDialog(activity);
            payChannelDialog.item = item;
            payChannelDialog.show();
        }
    }

    @Override
    public void onBuySuccess() {
        try {
            dismiss();
            // When opened from QuotaGiftDialog the item is one of GiftPackManager's pack objects,
            // so that dialog's bought checks see this flag.
            this.item.bought = true;
            // 购买了全部独享礼包时，低级礼包都视为已购买
            if (GiftPackManager.getInstance().allPack.bagId == this.item.bagId) {
                // When the all-pack is bought, every low-stage pack counts as owned, so
                // QuotaGiftDialog's isAllBought turns true and it builds the high-stage set on its
                // next opening.
                for (GiftPackManager.GiftPackItem pack : GiftPackManager.getInstance().lowStagePacks) {
                    pack.bought = true;
                }
            }
            // Any exception here, for example from a pack without quotaGift, is swallowed after
            // the sheet has already closed.
            GoodsGiftDialog.showQuotaGifts(this.item.quotaGift.getGoodsInfoBeanList());
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, including the dismiss at the start of onBuySuccess, so the
        // presenter is released once the sheet closes.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.bindClickWithInterval(binding.payOptionLayout, this, 0);
        ClickUtils.bindClickWithInterval(binding.payOption2Layout, this, 0);
    }

    @Override
    public void accept(View view) throws Exception {
        // 微信支付为2，支付宝为3
        int id = view.getId();
        // Views other than the two channel rows start no purchase.
        if (id != R.id.rl_ali_pay) {
            if (id == R.id.rl_we_chat) {
                buy(2);
            }
        } else {
            buy(3);
        }
    }

    @Override
    public void onPayTypeSelected(int payType) {
        // Same mapping as accept for choices that arrive through PayTypeContract; other values are
        // ignored.
        if (payType != 2) {
            if (payType == 3) {
                buy(3);
            }
        } else {
            buy(2);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the back-key path posts this event; closing through dismiss, including after a
        // purchase, does not.
        EventBus.getDefault().post(new UserStateEvent(null));
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    public final void buy(int payType) {
        // Needs item set and presenter non-null; the outcome comes back through the callbacks in
        // this class.
        presenter.buyGiftPack(item, payType);
    }

    @Override
    public FragmentPayChannelBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentPayChannelBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPayCanceled(int code) {
    }

    @Override
    public void onBuyFailed(int code) {
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }
}
