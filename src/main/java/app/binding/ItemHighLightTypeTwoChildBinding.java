/*
 * Binds the child item layout item_high_light_type_two_child under a RelativeLayout root. Of its
 * seven children, three are NiceImageView, one is an inner RelativeLayout and three are TextView.
 * bind resolves them in a fixed order. It returns a full binding or throws a NullPointerException
 * naming the first ID it could not find. inflate is a thin wrapper that builds the tree first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

/**
 * <p>
 * 高光记录子项
 * </p >
 */
public final class ItemHighLightTypeTwoChildBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    /**
     * The three NiceImageView fields share one type, so swapping them in the constructor compiles
     * but puts the wrong view in each field.
     */
    @NonNull
    public final NiceImageView idUserSend;

    @NonNull
    public final NiceImageView idUserSendTo;

    @NonNull
    public final NiceImageView niceIcon;

    @NonNull
    public final RelativeLayout rlHighLightLevel;

    @NonNull
    public final TextView tvDd;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvYymm;

    /**
     * Parameter order must match the call in bind, because the compiler cannot tell same-typed
     * arguments apart.
     */
    public ItemHighLightTypeTwoChildBinding(@NonNull RelativeLayout rootView,
                                            @NonNull NiceImageView idUserSend,
                                            @NonNull NiceImageView idUserSendTo,
                                            @NonNull NiceImageView niceIcon,
                                            @NonNull RelativeLayout rlHighLightLevel,
                                            @NonNull TextView tvDd,
                                            @NonNull TextView tvScore,
                                            @NonNull TextView tvYymm) {
        this.root = rootView;
        this.idUserSend = idUserSend;
        this.idUserSendTo = idUserSendTo;
        this.niceIcon = niceIcon;
        this.rlHighLightLevel = rlHighLightLevel;
        this.tvDd = tvDd;
        this.tvScore = tvScore;
        this.tvYymm = tvYymm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHighLightTypeTwoChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHighLightTypeTwoChildBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflated with attachToRoot false so the root view itself is returned. Attaching, if
        // requested, happens next.
        View root = inflater.inflate(R.layout.item_high_light_type_two_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHighLightTypeTwoChildBinding bind(@NonNull View rootView) {

        // Assigned before each lookup so the failure path always has the latest ID.
        int id;

        missingId:
        {
            id = R.id.id_user_send;
            NiceImageView idUserSend = ViewBindings.findChildViewById(rootView, id);
            if (idUserSend == null) {
                break missingId;
            }

            id = R.id.id_user_send_to;
            NiceImageView idUserSendTo = ViewBindings.findChildViewById(rootView, id);
            if (idUserSendTo == null) {
                break missingId;
            }

            id = R.id.nice_icon;
            NiceImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
            if (niceIcon == null) {
                break missingId;
            }

            // This ID mixes capitals (rl_HighLight_Level), and the lookup uses it exactly as it
            // appears in R.
            id = R.id.rl_HighLight_Level;
            RelativeLayout rlHighLightLevel = ViewBindings.findChildViewById(rootView, id);
            if (rlHighLightLevel == null) {
                break missingId;
            }

            id = R.id.tv_dd;
            TextView tvDd = ViewBindings.findChildViewById(rootView, id);
            if (tvDd == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_yymm;
            TextView tvYymm = ViewBindings.findChildViewById(rootView, id);
            if (tvYymm == null) {
                break missingId;
            }

            // All seven children were found; the cast requires the root to be a RelativeLayout.
            return new ItemHighLightTypeTwoChildBinding((RelativeLayout) rootView,
                    idUserSend, idUserSendTo, niceIcon, rlHighLightLevel, tvDd, tvScore, tvYymm);
        }
        // Resolves the failing ID to its name. For example, it is tv_score if the first five
        // lookups succeeded and the sixth returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
