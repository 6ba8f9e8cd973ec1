/*
 * Gives typed access to the item_room_message_button layout: a LinearLayout root holding a
 * UserPicView and three TextViews. inflate builds the layout and passes the root to bind. bind
 * looks up the four children in a fixed order and builds the binding only if all are present. The
 * first one missing stops the lookups and is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class RoomMessageButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under the id id_iv_head; field names here differ from the layout ids, so search by id
     * when editing the layout.
     */
    @NonNull
    public final UserPicView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView sender;

    @NonNull
    public final TextView followState;

    public RoomMessageButtonBinding(@NonNull LinearLayout rootView, @NonNull UserPicView avatar,
            @NonNull TextView content, @NonNull TextView sender, @NonNull TextView followState) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.sender = sender;
        this.followState = followState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this step; attaching is done below and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_room_message_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        missingId: {
            // Order matters for error reporting: the avatar is checked first, tv_follow_state
            // last.
            id = R.id.id_iv_head;
            UserPicView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.id_tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.id_tv_sender;
            TextView sender = ViewBindings.findChildViewById(rootView, id);
            if (sender == null) {
                break missingId;
            }

            id = R.id.tv_follow_state;
            TextView followState = ViewBindings.findChildViewById(rootView, id);
            if (followState == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new RoomMessageButtonBinding((LinearLayout) rootView, avatar, content, sender,
                    followState);
        }
        // If avatar, content and sender are present but tv_follow_state is missing, id ends as
        // R.id.tv_follow_state and its resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
