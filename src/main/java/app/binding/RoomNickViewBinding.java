/*
 * Binds include_room_nick_view. Its LinearLayout root holds eight required children: three
 * ImageViews, an AppAnimView, a RelativeLayout, a StrokeTextView, a TextView and a UserNameView.
 * The inflate overloads create the tree and pass it to bind. bind looks up each child by id in a
 * fixed order, stopping at the first that is absent. It returns a binding only when all eight are
 * present; otherwise it throws a NullPointerException naming that first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserNameView;

public final class RoomNickViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivContract;

    /**
     * Typed as AppAnimView rather than ImageView despite its iv prefix, so the layout must declare
     * that view class under iv_name_garnish.
     */
    @NonNull
    public final AppAnimView ivNameGarnish;

    @NonNull
    public final ImageView ivVip;

    /**
     * Filled from the id iv_wealth_nameplate_im, not iv_wealth_nameplate. Search the layout for
     * the longer id when changing it.
     */
    @NonNull
    public final ImageView ivWealthNameplate;

    @NonNull
    public final RelativeLayout rlWealthNameplate;

    @NonNull
    public final StrokeTextView stWealthLevelName;

    @NonNull
    public final TextView tvNewUser;

    @NonNull
    public final UserNameView tvNickName;

    public RoomNickViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContract,
            @NonNull AppAnimView ivNameGarnish, @NonNull ImageView ivVip,
            @NonNull ImageView ivWealthNameplate, @NonNull RelativeLayout rlWealthNameplate,
            @NonNull StrokeTextView stWealthLevelName, @NonNull TextView tvNewUser,
            @NonNull UserNameView tvNickName) {
        this.rootView = rootView;
        this.ivContract = ivContract;
        this.ivNameGarnish = ivNameGarnish;
        this.ivVip = ivVip;
        this.ivWealthNameplate = ivWealthNameplate;
        this.rlWealthNameplate = rlWealthNameplate;
        this.stWealthLevelName = stWealthLevelName;
        this.tvNewUser = tvNewUser;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomNickViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomNickViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds by hand, so bind receives the included layout's own root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.include_room_nick_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomNickViewBinding bind(@NonNull View rootView) {
        // id keeps the first child id that was not found, for the error message.
        int id;
        // id is assigned before each lookup, so a break leaves it at the missing child. For
        // example, if the first seven views exist but tv_nick_name does not, all seven searches
        // run and id exits as R.id.tv_nick_name.
        missingId: {
            // The only id here with an id_ prefix; the other seven use plain names.
            id = R.id.id_iv_contract;
            ImageView ivContract = ViewBindings.findChildViewById(rootView, id);
            if (ivContract == null) {
                break missingId;
            }

            id = R.id.iv_name_garnish;
            AppAnimView ivNameGarnish = ViewBindings.findChildViewById(rootView, id);
            if (ivNameGarnish == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_wealth_nameplate_im;
            ImageView ivWealthNameplate = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthNameplate == null) {
                break missingId;
            }

            id = R.id.rl_wealth_nameplate;
            RelativeLayout rlWealthNameplate = ViewBindings.findChildViewById(rootView, id);
            if (rlWealthNameplate == null) {
                break missingId;
            }

            id = R.id.st_wealth_level_name;
            StrokeTextView stWealthLevelName = ViewBindings.findChildViewById(rootView, id);
            if (stWealthLevelName == null) {
                break missingId;
            }

            id = R.id.tv_new_user;
            TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
            if (tvNewUser == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            UserNameView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root must be a LinearLayout, or
            // the cast throws.
            return new RoomNickViewBinding((LinearLayout) rootView, ivContract, ivNameGarnish, ivVip,
                    ivWealthNameplate, rlWealthNameplate, stWealthLevelName, tvNewUser, tvNickName);
        }
        // The remembered id is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
