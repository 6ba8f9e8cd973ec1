/*
 * Binds a room message row that shows a picture: a RelativeLayout root with a user avatar view, an
 * image view and an included nickname block. bind finds the two views and the include's root by
 * id. It then wraps the include with NickViewBinding.bind, so callers reach the nickname views
 * through a nested binding rather than a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ItemRoomMessagePicBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final UserPicView head;

    @NonNull
    public final ImageView pic;

    /**
     * Holds a binding for the included layout, not a View. Its root is the view found under
     * include_room_nick_view.
     */
    @NonNull
    public final NickViewBinding nickView;

    public ItemRoomMessagePicBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView head,
            @NonNull ImageView pic, @NonNull NickViewBinding nickView) {
        this.rootView = rootView;
        this.head = head;
        this.pic = pic;
        this.nickView = nickView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMessagePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessagePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, while the add is left to the branch below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_room_message_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessagePicBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.id_iv_head;
            UserPicView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.id_iv_pic;
            ImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            // Only the include's root is checked here; the nested bind call below receives it and
            // builds the inner binding.
            id = R.id.include_room_nick_view;
            View nickView = ViewBindings.findChildViewById(rootView, id);
            if (nickView == null) {
                break missingId;
            }
            // Runs after the null check, so it is never handed a null view.
            NickViewBinding binding_nickView = NickViewBinding.bind(nickView);

            return new ItemRoomMessagePicBinding((RelativeLayout) rootView, head, pic, binding_nickView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
