/*
 * Binds a list row rooted at a RelativeLayout to its NiceImageView head, two TextViews, a
 * FontTextView name and an ImageView ban icon. inflate loads R.layout.item_ex_list without
 * attaching, optionally adds it to the parent, then calls bind. bind resolves the five children by
 * id and either returns the holder or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NiceImageView ivHead;

    @NonNull
    public final TextView tvBreakTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final ImageView ivUserBan;

    /**
     * Keeps the references as passed. The parameter order matches the order in which bind resolves
     * them.
     */
    public ExListItemBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView ivHead,
            @NonNull TextView tvBreakTime, @NonNull TextView tvDuration,
            @NonNull FontTextView tvName, @NonNull ImageView ivUserBan) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvBreakTime = tvBreakTime;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.ivUserBan = ivUserBan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Breaking out of the labelled block leaves it set
        // to the failed id, for example R.id.iv_user_ban if only the ban icon is absent.
        int id;
        missingId: {
            id = R.id.id_iv_head;
            NiceImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.id_tv_break_time;
            TextView tvBreakTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakTime == null) {
                break missingId;
            }

            id = R.id.id_tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.iv_user_ban;
            ImageView ivUserBan = ViewBindings.findChildViewById(rootView, id);
            if (ivUserBan == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Each field is non-null here
            // because every null result broke out above.
            return new ExListItemBinding((RelativeLayout) rootView, ivHead, tvBreakTime, tvDuration,
                    tvName, ivUserBan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ExListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, so a parent is required in that
        // case. With attachToParent false, the parent only informs layout params.
        View root = inflater.inflate(R.layout.item_ex_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
