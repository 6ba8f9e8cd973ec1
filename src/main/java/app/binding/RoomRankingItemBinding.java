/*
 * Binds a row rooted at a RelativeLayout to eight children: a border View, a crown ImageView, an
 * OvalImageView head, a LinearLayout, a RelativeLayout, a UserNameView and rank and wealth
 * TextViews. inflate loads R.layout.item_room_ranking_list and calls bind. bind looks up all eight
 * by id in sequence and returns one holder, or throws a NullPointerException naming the first id
 * it could not find. The holder only stores references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomRankingItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as a plain View, so callers get no subclass methods without a cast.
     */
    @NonNull
    public final View border;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final OvalImageView ivHead;

    @NonNull
    public final LinearLayout llWealth;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final UserNameView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvWealth;

    /**
     * Stores references only. bind is what guarantees that each one is non-null.
     */
    public RoomRankingItemBinding(@NonNull RelativeLayout rootView, @NonNull View border,
            @NonNull ImageView ivCrown, @NonNull OvalImageView ivHead,
            @NonNull LinearLayout llWealth, @NonNull RelativeLayout rlHead,
            @NonNull UserNameView tvName, @NonNull TextView tvRank, @NonNull TextView tvWealth) {
        this.rootView = rootView;
        this.border = border;
        this.ivCrown = ivCrown;
        this.ivHead = ivHead;
        this.llWealth = llWealth;
        this.rlHead = rlHead;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvWealth = tvWealth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomRankingItemBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the failed view. For example,
        // with the crown present and the head image absent, it equals R.id.id_iv_head.
        int id;
        missingId: {
            id = R.id.id_border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.id_iv_crown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            // The result is assigned as an OvalImageView, so a view with this id of another type
            // fails the generic cast at this assignment.
            id = R.id.id_iv_head;
            OvalImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.id_ll_wealth;
            LinearLayout llWealth = ViewBindings.findChildViewById(rootView, id);
            if (llWealth == null) {
                break missingId;
            }

            id = R.id.id_rl_head;
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            UserNameView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.id_tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.id_tv_wealth;
            TextView tvWealth = ViewBindings.findChildViewById(rootView, id);
            if (tvWealth == null) {
                break missingId;
            }

            // All eight lookups succeeded. The root cast requires a RelativeLayout root.
            return new RoomRankingItemBinding((RelativeLayout) rootView, border, ivCrown, ivHead,
                    llWealth, rlHead, tvName, tvRank, tvWealth);
        }
        // Runs only via a break. getResourceName turns the failed id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomRankingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params. addView then attaches the
        // row when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_room_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
