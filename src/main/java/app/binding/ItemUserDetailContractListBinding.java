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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds fourteen child views plus the root FrameLayout. All of them must exist in
 * item_user_detail_contract_list, or bind throws.
 */
public final class ItemUserDetailContractListBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final FrameLayout flLockNullContent;

    @o0_2
    public final FrameLayout flPitState;

    @o0_2
    public final OvalImageView ivHead;

    @o0_2
    public final LinearLayout llContract;

    @o0_2
    public final FontTextView tvLastTime;

    @o0_2
    public final TextView tvName;

    @o0_2
    public final FontTextView tvNickName;

    @o0_2
    public final FontTextView tvStartTime;

    @o0_2
    public final ImageView ivContractLock;

    @o0_2
    public final LinearLayout llContractInfo;

    @o0_2
    public final LinearLayout llPitMoney;

    @o0_2
    public final TextView tvBuyPit;

    @o0_2
    public final TextView tvNullDesc;

    @o0_2
    public final TextView tvPitPrice;

    /**
     * Arguments must follow the order used in bind. Several share a type: three FontTextViews,
     * four TextViews, three LinearLayouts. Swapping two of the same type compiles but wires the
     * wrong views.
     */
    public ItemUserDetailContractListBinding(@o0_2 FrameLayout rootView,
            @o0_2 FrameLayout flLockNullContent, @o0_2 FrameLayout flPitState,
            @o0_2 OvalImageView ivHead, @o0_2 LinearLayout llContract,
            @o0_2 FontTextView tvLastTime, @o0_2 TextView tvName,
            @o0_2 FontTextView tvNickName, @o0_2 FontTextView tvStartTime,
            @o0_2 ImageView ivContractLock, @o0_2 LinearLayout llContractInfo,
            @o0_2 LinearLayout llPitMoney, @o0_2 TextView tvBuyPit,
            @o0_2 TextView tvNullDesc, @o0_2 TextView tvPitPrice) {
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
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ItemUserDetailContractListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ItemUserDetailContractListBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is left to the attachToParent branch,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_detail_contract_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ItemUserDetailContractListBinding bind(@o0_2 View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // There are fourteen lookups, and the first null ends the block. A layout missing both
        // fl_pit_state and tv_pit_price reports fl_pit_state.
        missingId: {
            id = R.id.fl_lock_null_content;
            FrameLayout flLockNullContent = (FrameLayout) d_2.a(rootView, id);
            if (flLockNullContent == null) {
                break missingId;
            }

            id = R.id.fl_pit_state;
            FrameLayout flPitState = (FrameLayout) d_2.a(rootView, id);
            if (flPitState == null) {
                break missingId;
            }

            // Some ids carry an id_ prefix that the field names drop. ivHead reads id_iv_head, not
            // iv_head, and the same holds for the next five.
            id = R.id.id_iv_head;
            OvalImageView ivHead = (OvalImageView) d_2.a(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.id_ll_contract;
            LinearLayout llContract = (LinearLayout) d_2.a(rootView, id);
            if (llContract == null) {
                break missingId;
            }

            id = R.id.id_tv_last_time;
            FontTextView tvLastTime = (FontTextView) d_2.a(rootView, id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            TextView tvName = (TextView) d_2.a(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.id_tv_nick_name;
            FontTextView tvNickName = (FontTextView) d_2.a(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.id_tv_start_time;
            FontTextView tvStartTime = (FontTextView) d_2.a(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.iv_contract_lock;
            ImageView ivContractLock = (ImageView) d_2.a(rootView, id);
            if (ivContractLock == null) {
                break missingId;
            }

            id = R.id.ll_contract_info;
            LinearLayout llContractInfo = (LinearLayout) d_2.a(rootView, id);
            if (llContractInfo == null) {
                break missingId;
            }

            id = R.id.ll_pit_money;
            LinearLayout llPitMoney = (LinearLayout) d_2.a(rootView, id);
            if (llPitMoney == null) {
                break missingId;
            }

            id = R.id.tv_buy_pit;
            TextView tvBuyPit = (TextView) d_2.a(rootView, id);
            if (tvBuyPit == null) {
                break missingId;
            }

            id = R.id.tv_null_desc;
            TextView tvNullDesc = (TextView) d_2.a(rootView, id);
            if (tvNullDesc == null) {
                break missingId;
            }

            id = R.id.tv_pit_price;
            TextView tvPitPrice = (TextView) d_2.a(rootView, id);
            if (tvPitPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root isn't a FrameLayout. It is reached only when
            // all fourteen views exist.
            return new ItemUserDetailContractListBinding((FrameLayout) rootView,
                    flLockNullContent, flPitState, ivHead, llContract, tvLastTime, tvName,
                    tvNickName, tvStartTime, ivContractLock, llContractInfo, llPitMoney, tvBuyPit,
                    tvNullDesc, tvPitPrice);
        }
        // The reported name is the full resource name, including the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
