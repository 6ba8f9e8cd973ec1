/*
 * Binds the slice_room_emoj_panel layout: a FrameLayout root holding a mask view and an included
 * face panel that gets its own nested RoomFaceBinding. bind looks up ll_room_face first, binds it
 * through RoomFaceBinding.bind, then looks up v_mask; a missing id raises a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomEmojPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoomFaceBinding llRoomFace;

    /**
     * Same object as rootView, exposed under a second name; bind fills both from one cast.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View vMask;

    public RoomEmojPanelBinding(@NonNull FrameLayout rootView, @NonNull RoomFaceBinding llRoomFace,
                                @NonNull FrameLayout root, @NonNull View vMask) {
        this.rootView = rootView;
        this.llRoomFace = llRoomFace;
        this.root = root;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_emoj_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomEmojPanelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ll_room_face;
            // Found as a plain View because it is handed to RoomFaceBinding.bind rather than
            // stored directly; whatever that call throws is not caught here.
            View llRoomFace = ViewBindings.findChildViewById(rootView, id);
            if (llRoomFace == null) {
                break missingId;
            }
            RoomFaceBinding binding_llRoomFace = RoomFaceBinding.bind(llRoomFace);

            // No lookup is needed for root, so id is not updated and a failure can never be
            // reported under it.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.v_mask;
            View vMask = ViewBindings.findChildViewById(rootView, id);
            if (vMask == null) {
                break missingId;
            }

            return new RoomEmojPanelBinding((FrameLayout) rootView, binding_llRoomFace, root, vMask);
        }
        // id still holds ll_room_face or v_mask, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
