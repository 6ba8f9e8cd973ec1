/*
 * Wraps one inflated contract list item and keeps typed references to its root FrameLayout and
 * fourteen views found inside it. Both inflate overloads end in bind. bind resolves the fourteen
 * ids one after another, and the first that is absent stops the work and is named in a
 * NullPointerException. A binding is built only after all fourteen lookups have found a view, so a
 * caller can use every public field without null checks. Callers set text, images and visibility
 * through those fields; the binding itself holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserDetailContractListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to FrameLayout, so a root of another type
     * throws ClassCastException before the binding exists.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flLockNullContent;

    @NonNull
    public final FrameLayout flPitState;

    @NonNull
    public final OvalImageView ivHead;

    @NonNull
    public final LinearLayout llContract;

    @NonNull
    public final FontTextView tvLastTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final FontTextView tvNickName;

    @NonNull
    public final FontTextView tvStartTime;

    @NonNull
    public final ImageView ivContractLock;

    @NonNull
    public final LinearLayout llContractInfo;

    @NonNull
    public final LinearLayout llPitMoney;

    @NonNull
    public final TextView tvBuyPit;

    @NonNull
    public final TextView tvNullDesc;

    @NonNull
    public final TextView tvPitPrice;

    /**
     * Takes the root plus all fourteen child views in the same order bind finds them; it stores
     * them unchecked, so building a binding directly bypasses the guarantee that none is null.
     */
    public ItemUserDetailContractListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flLockNullContent, @NonNull FrameLayout flPitState,
            @NonNull OvalImageView ivHead, @NonNull LinearLayout llContract,
            @NonNull FontTextView tvLastTime, @NonNull TextView tvName,
            @NonNull FontTextView tvNickName, @NonNull FontTextView tvStartTime,
            @NonNull ImageView ivContractLock, @NonNull LinearLayout llContractInfo,
            @NonNull LinearLayout llPitMoney, @NonNull TextView tvBuyPit,
            @NonNull TextView tvNullDesc, @NonNull TextView tvPitPrice) {
        this.rootView = rootView;
        this.flLockNullContent = flLockNullContent;
        this.flPitState = flPitState;
        this.ivHead = ivHead;
        this.llContract = llContract;
        this.tvLastTime = tvLastTime;
        this.tvName = tvName;
        this.tvNickName = tvNickName;
        this.tvStartTime = tvStartTime;
        this.ivContractLock = ivContractLock;
        this.llContractInfo = llContractInfo;
        this.llPitMoney = llPitMoney;
        this.tvBuyPit = tvBuyPit;
        this.tvNullDesc = tvNullDesc;
        this.tvPitPrice = tvPitPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDetailContractListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailContractListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; the following
        // addView attaches the view once, and it throws NullPointerException if attachToParent is
        // true while parent is null.
        View root = inflater.inflate(R.layout.item_user_detail_contract_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailContractListBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Every lookup writes its id into id before searching beneath rootView, so a break leaves
        // id on the failing entry: with the first twelve found and tv_null_desc absent, the
        // thirteenth break fires and the message names tv_null_desc while tv_pit_price is never
        // searched.
        missingId: {
            id = R.id.fl_lock_null_content;
            FrameLayout flLockNullContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLockNullContent == null) {
                break missingId;
            }

            id = R.id.fl_pit_state;
            FrameLayout flPitState = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPitState == null) {
                break missingId;
            }

            // The field ivHead is looked up under id_iv_head, and the next five fields also use
            // ids with the id_ prefix, so renaming a field does not change which id is searched.
            id = R.id.id_iv_head;
            OvalImageView ivHead = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.id_ll_contract;
            LinearLayout llContract = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContract == null) {
                break missingId;
            }

            id = R.id.id_tv_last_time;
            FontTextView tvLastTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.id_tv_nick_name;
            FontTextView tvNickName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.id_tv_start_time;
            FontTextView tvStartTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // From here the ids match the field names again, without the id_ prefix.
            id = R.id.iv_contract_lock;
            ImageView ivContractLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContractLock == null) {
                break missingId;
            }

            id = R.id.ll_contract_info;
            LinearLayout llContractInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContractInfo == null) {
                break missingId;
            }

            id = R.id.ll_pit_money;
            LinearLayout llPitMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPitMoney == null) {
                break missingId;
            }

            id = R.id.tv_buy_pit;
            TextView tvBuyPit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPit == null) {
                break missingId;
            }

            id = R.id.tv_null_desc;
            TextView tvNullDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNullDesc == null) {
                break missingId;
            }

            id = R.id.tv_pit_price;
            TextView tvPitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPitPrice == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned a view.
            return new ItemUserDetailContractListBinding((FrameLayout) rootView,
                    flLockNullContent, flPitState, ivHead, llContract, tvLastTime, tvName,
                    tvNickName, tvStartTime, ivContractLock, llContractInfo, llPitMoney, tvBuyPit,
                    tvNullDesc, tvPitPrice);
        }
        // Converts the failing numeric id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
