/*
 * Binds the item_room_message_mx_login layout, a LinearLayout root holding the required children
 * iv_mx_icon, tv_confirm and tv_message. The views arrive either through inflate, which builds the
 * layout and passes its root on, or through bind with an existing root. bind checks each child in
 * turn and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomMessageLoginBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView mxIcon;

    @NonNull
    public final TextView messageText;

    /**
     * Parameter order runs icon, then confirm, then message, which differs from the field order.
     * The two TextViews share a type, so swapping them compiles but binds the wrong views.
     */
    public RoomMessageLoginBinding(@NonNull LinearLayout rootView
            , @NonNull ImageView mxIcon
            , @NonNull TextView confirmText
            , @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.mxIcon = mxIcon;
        this.confirmText = confirmText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessageLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root rather than the parent. When
        // attachToParent is true, the parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_room_message_mx_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view leaves the block and is reported by it.
        int id;
        missingId:
        {
            id = R.id.iv_mx_icon;
            ImageView mxIcon = ViewBindings.findChildViewById(rootView, id);
            if (mxIcon == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new RoomMessageLoginBinding((LinearLayout) rootView
                    , mxIcon, confirmText, messageText
            );
        }
        // id still holds the lookup that failed. If tv_confirm is missing, the message ends with
        // its resource name and tv_message is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
