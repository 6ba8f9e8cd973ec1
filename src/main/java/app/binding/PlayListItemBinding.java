/*
 * Binds a row rooted at a RelativeLayout to a LottieAnimationView, a delete ImageView and name and
 * number TextViews. inflate loads R.layout.item_play_list and passes the root to bind. bind looks
 * up each of the four children by id and returns a holder whose final fields give direct access to
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animPlay;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    public PlayListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animPlay, @NonNull ImageView ivDelete,
            @NonNull TextView tvName, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.animPlay = animPlay;
        this.ivDelete = ivDelete;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayListItemBinding bind(@NonNull View rootView) {
        // Carries the id under lookup out of the block. If id_tv_name is missing, the message
        // names id_tv_name and not a later id.
        int id;
        missingId: {
            id = R.id.id_anim_play;
            LottieAnimationView animPlay = ViewBindings.findChildViewById(rootView, id);
            if (animPlay == null) {
                break missingId;
            }

            id = R.id.id_iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.id_tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // Built only when all four lookups succeed. The root cast throws if the layout root is
            // not a RelativeLayout.
            return new PlayListItemBinding((RelativeLayout) rootView, animPlay, ivDelete, tvName,
                    tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the row stays detached until a caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. When attachToParent is true, it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
