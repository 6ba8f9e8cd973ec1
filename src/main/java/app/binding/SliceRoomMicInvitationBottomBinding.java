/*
 * Wraps the root of slice_room_mic_invitation_bottom without looking up any child views. inflate
 * creates the tree, and bind stores that root twice, as rootView and as containerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomMicInvitationBottomBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View containerView;

    public SliceRoomMicInvitationBottomBinding(@NonNull View rootView,
            @NonNull View containerView) {
        this.rootView = rootView;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomMicInvitationBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomMicInvitationBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_mic_invitation_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomMicInvitationBottomBinding bind(@NonNull View rootView) {
        // This is the only failure case in bind: a null root throws a NullPointerException with
        // the message rootView. There are no child ids to check, so any non-null view binds.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // containerView is the very same object as rootView, not a child of it.
        View containerView = rootView;

        return new SliceRoomMicInvitationBottomBinding(rootView, containerView);
    }
}
