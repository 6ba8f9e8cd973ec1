/*
 * Binds the activity_withdraw layout, giving direct fields for its LinearLayout root and thirteen
 * children: an EditText, an ImageView, a list with its container, a toolbar and a set of text
 * views. bind searches the root for each child in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so bind never returns a partly filled object. Both inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, then run bind.
 * The constructor copies its arguments with no checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etWithdrawNum;

    @NonNull
    public final ImageView ivAccountEdit;

    @NonNull
    public final LinearLayout llWithdrawListContainer;

    @NonNull
    public final RecyclerView recyclerViewWithdrawList;

    /**
     * R.id.toolbar is the same constant that RoomInviteMicBinding2 looks up; each layout's own
     * toolbar is found because the search is limited to the given root.
     */
    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAccountNum;

    /**
     * Typed as FontTextView, so the view with ID tv_diamonds_balance must be of that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final FontTextView tvDiamondsBalance;

    @NonNull
    public final TextView tvDiamondsExchangeTv;

    @NonNull
    public final TextView tvExamineState;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawTip;

    /**
     * Parameter order matches the field order and the argument order used by bind; swapping two
     * TextView arguments still compiles but points fields at the wrong views.
     */
    public WithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etWithdrawNum,
            @NonNull ImageView ivAccountEdit, @NonNull LinearLayout llWithdrawListContainer,
            @NonNull RecyclerView recyclerViewWithdrawList, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvAccountName, @NonNull TextView tvAccountNum,
            @NonNull FontTextView tvDiamondsBalance, @NonNull TextView tvDiamondsExchangeTv,
            @NonNull TextView tvExamineState, @NonNull TextView tvMax,
            @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawTip) {
        this.rootView = rootView;
        this.etWithdrawNum = etWithdrawNum;
        this.ivAccountEdit = ivAccountEdit;
        this.llWithdrawListContainer = llWithdrawListContainer;
        this.recyclerViewWithdrawList = recyclerViewWithdrawList;
        this.toolbar = toolbar;
        this.tvAccountName = tvAccountName;
        this.tvAccountNum = tvAccountNum;
        this.tvDiamondsBalance = tvDiamondsBalance;
        this.tvDiamondsExchangeTv = tvDiamondsExchangeTv;
        this.tvExamineState = tvExamineState;
        this.tvMax = tvMax;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawTip = tvWithdrawTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Lookups follow the field order; with tv_examine_state absent, for example, id holds that
        // ID at the break, nine lookups have already succeeded, and tv_max, tv_withdraw and
        // tv_withdraw_tip are never searched.
        missingId: {
            id = R.id.et_withdraw_num;
            EditText etWithdrawNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etWithdrawNum == null) {
                break missingId;
            }

            id = R.id.iv_account_edit;
            ImageView ivAccountEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAccountEdit == null) {
                break missingId;
            }

            id = R.id.ll_withdraw_list_container;
            LinearLayout llWithdrawListContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWithdrawListContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_withdraw_list;
            // A view of another type under this ID throws ClassCastException from the cast rather
            // than reaching the missing-ID path.
            RecyclerView recyclerViewWithdrawList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWithdrawList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_account_num;
            TextView tvAccountNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNum == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_balance;
            FontTextView tvDiamondsBalance = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondsBalance == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_exchange_tv;
            TextView tvDiamondsExchangeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondsExchangeTv == null) {
                break missingId;
            }

            id = R.id.tv_examine_state;
            TextView tvExamineState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExamineState == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView tvMax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_tip;
            TextView tvWithdrawTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this unchecked cast runs only after all thirteen
            // children were found.
            return new WithdrawBinding((LinearLayout) rootView, etWithdrawNum, ivAccountEdit,
                    llWithdrawListContainer, recyclerViewWithdrawList, toolbar, tvAccountName,
                    tvAccountNum, tvDiamondsBalance, tvDiamondsExchangeTv, tvExamineState, tvMax,
                    tvWithdraw, tvWithdrawTip);
        }
        // The message carries the resource name, such as one ending in id/tv_max, which tells
        // which view in activity_withdraw is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params on the layout's root are not applied until it is
        // placed in one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout's root, not parent, is returned and bound; parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
