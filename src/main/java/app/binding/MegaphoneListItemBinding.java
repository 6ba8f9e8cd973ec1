/*
 * Binds the views of a megaphone board list item, whose ConstraintLayout root holds the user
 * avatar, a name area and text views for content, time, delete and a banned-to-post label. inflate
 * builds the item_megaphone_list tree and passes its root to bind, which resolves the eight
 * children in a fixed order and throws on the first one it cannot find. The resulting object
 * exposes the views as final public fields for callers to fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * 大喇叭看板条目
 */
public final class MegaphoneListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flName;
    /**
     * Avatar of the custom UserPicView type; bind casts the found view to it, so the layout must
     * use that class for iv_user_header.
     */
    @NonNull
    public final UserPicView ivUserHeader;
    /**
     * Found under R.id.pagUserName and held as a plain TextView, separate from tvUserName.
     */
    @NonNull
    public final TextView pagUserName;
    @NonNull
    public final TextView tvBannedToPost;
    @NonNull
    public final TextView tvDel;
    /**
     * 大喇叭 看板 内容的文字
     */
    @NonNull
    public final TextView tvDesc;
    /**
     * 具体看板距离当前的时间
     */
    @NonNull
    public final TextView tvTime;
    /**
     * 名字-显示用户的昵称
     */
    @NonNull
    public final TextView tvUserName;

    /**
     * Assigns the references as passed without checks; bind supplies them in the same order it
     * looks them up.
     */
    public MegaphoneListItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout flName,
                                    @NonNull UserPicView ivUserHeader,
                                    @NonNull TextView pagUserName,
                                    @NonNull TextView tvBannedToPost,
                                    @NonNull TextView tvDel,
                                    @NonNull TextView tvDesc,
                                    @NonNull TextView tvTime,
                                    @NonNull TextView tvUserName
                                    ) {
        this.rootView = rootView;
        this.flName = flName;
        this.ivUserHeader = ivUserHeader;
        this.pagUserName = pagUserName;
        this.tvBannedToPost = tvBannedToPost;
        this.tvDel = tvDel;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static MegaphoneListItemBinding bind(@NonNull View view) {
        // Tracks the ID being resolved so the error after the block can name the first missing
        // view.
        int id;
        // Any null lookup ends the nesting and drops out of this block to the exception; only a
        // complete set of eight children reaches the return.
        missingId:
        {
            id = R.id.flName;
            FrameLayout flName = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flName != null) {
                id = R.id.iv_user_header;
                // The local is named ivHead but ends up in the ivUserHeader field.
                UserPicView ivHead = (UserPicView) ViewBindings.findChildViewById(view, id);
                if (ivHead != null) {
                    id = R.id.pagUserName;
                    TextView pagUserName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (pagUserName != null) {
                        id = R.id.tvBannedToPost;
                        TextView tvBannedToPost = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvBannedToPost != null) {
                            id = R.id.tvDel;
                            TextView tvDel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDel != null) {
                                id = R.id.tvDesc;
                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDesc != null) {
                                    id = R.id.tvTime;
                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTime != null) {
                                        id = R.id.tvUserName;
                                        TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvUserName != null) {
                                            // The root itself is cast to ConstraintLayout; a
                                            // layout with a different root type fails here with
                                            // ClassCastException.
                                            return new MegaphoneListItemBinding((ConstraintLayout) view, flName, ivHead, pagUserName, tvBannedToPost, tvDel, tvDesc, tvTime, tvUserName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the ID that failed, so a missing tvTime
        // gives one ending in id/tvTime.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MegaphoneListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passes parent only for layout parameters and never attaches during inflation, so bind
        // always gets the item root.
        View root = inflater.inflate(R.layout.item_megaphone_list, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MegaphoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
