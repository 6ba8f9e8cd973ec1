/*
 * Binds the room exchange dialog. inflate creates the tree from dialog_room_exchange, and bind
 * finds nine required child views and wraps them with the LinearLayout root. Lookups run in a
 * fixed order. The first ID that cannot be found ends binding with a NullPointerException whose
 * message holds that ID's resource name. The resulting object only holds references; reading the
 * entered amount or filling the balance and reward texts happens outside this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * <p>
 * 房间兑换
 * </p >
 */
public final class DialogRoomExchangeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btExchange;

    @NonNull
    public final EditText etExchangeChiliNum;

    /**
     * Declared as plain View, so any view type under id_bottom binds without a narrowing cast.
     */
    @NonNull
    public final View idBottom;

    @NonNull
    public final ImageView toolBarBack;

    @NonNull
    public final TextView tvCanGetGoldNum;

    @NonNull
    public final TextView tvCanGetWealthNum;

    @NonNull
    public final TextView tvExchangeAll;

    @NonNull
    public final TextView tvExchangeRuleDesc;

    @NonNull
    public final TextView tvPawBalance;

    public DialogRoomExchangeBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView btExchange,
                                     @NonNull EditText etExchangeChiliNum,
                                     @NonNull View idBottom,
                                     @NonNull ImageView toolBarBack,
                                     @NonNull TextView tvCanGetGoldNum,
                                     @NonNull TextView tvCanGetWealthNum,
                                     @NonNull TextView tvExchangeAll,
                                     @NonNull TextView tvExchangeRuleDesc,
                                     @NonNull TextView tvPawBalance) {
        this.root = rootView;
        this.btExchange = btExchange;
        this.etExchangeChiliNum = etExchangeChiliNum;
        this.idBottom = idBottom;
        this.toolBarBack = toolBarBack;
        this.tvCanGetGoldNum = tvCanGetGoldNum;
        this.tvCanGetWealthNum = tvCanGetWealthNum;
        this.tvExchangeAll = tvExchangeAll;
        this.tvExchangeRuleDesc = tvExchangeRuleDesc;
        this.tvPawBalance = tvPawBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRoomExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView returns the dialog root in
        // both cases. Inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_room_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomExchangeBinding bind(@NonNull View rootView) {

        int id;

        // Labelled block. Every failed lookup breaks out of it with id still set to the ID just
        // tried, so the throw below names the exact missing view.
        missingId:
        {
            id = R.id.bt_exchange;
            TextView btExchange = ViewBindings.findChildViewById(rootView, id);
            if (btExchange == null) {
                break missingId;
            }

            id = R.id.et_exchange_chili_num;
            EditText etExchangeChiliNum = ViewBindings.findChildViewById(rootView, id);
            if (etExchangeChiliNum == null) {
                break missingId;
            }

            id = R.id.id_bottom;
            View idBottom = ViewBindings.findChildViewById(rootView, id);
            if (idBottom == null) {
                break missingId;
            }

            id = R.id.toolBarBack;
            ImageView toolBarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolBarBack == null) {
                break missingId;
            }

            id = R.id.tv_can_get_gold_num;
            TextView tvCanGetGoldNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCanGetGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_can_get_wealth_num;
            TextView tvCanGetWealthNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCanGetWealthNum == null) {
                break missingId;
            }

            id = R.id.tv_exchange_all;
            TextView tvExchangeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeAll == null) {
                break missingId;
            }

            id = R.id.tv_exchange_rule_desc;
            TextView tvExchangeRuleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeRuleDesc == null) {
                break missingId;
            }

            id = R.id.tv_paw_balance;
            TextView tvPawBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvPawBalance == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast needs the layout's root to be a
            // LinearLayout.
            return new DialogRoomExchangeBinding((LinearLayout) rootView,
                    btExchange, etExchangeChiliNum, idBottom, toolBarBack, tvCanGetGoldNum, tvCanGetWealthNum,
                    tvExchangeAll, tvExchangeRuleDesc, tvPawBalance);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, a
        // missing tv_paw_balance is reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
