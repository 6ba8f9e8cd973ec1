/*
 * Binds the item_room_message_op layout: a LinearLayout root with four required descendants found
 * by ID. inflate creates the layout and calls bind. bind looks the children up in a fixed order
 * and either returns the filled binding or throws, naming the first ID it could not find.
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

public final class RoomMessageOpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final UserPicView headPic;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView opText;
    @NonNull
    public final TextView userTypeText;

    /**
     * Only assigns the arguments. The three TextView parameters are interchangeable to the
     * compiler, so their order must match the call in bind.
     */
    public RoomMessageOpBinding(@NonNull LinearLayout root, @NonNull UserPicView headPic,
            @NonNull TextView nameText, @NonNull TextView opText,
            @NonNull TextView userTypeText) {
        this.root = root;
        this.headPic = headPic;
        this.nameText = nameText;
        this.opText = opText;
        this.userTypeText = userTypeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent with attachToRoot false, so layout params come from the parent
        // while the inflated view, not the parent, is returned for bind.
        View root = inflater.inflate(R.layout.item_room_message_op, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageOpBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the absent view. For
        // example, if id_tv_op is absent, headPic and nameText are found and the exception then
        // names id_tv_op.
        missingId: {
            id = R.id.id_iv_head;
            UserPicView headPic = ViewBindings.findChildViewById(rootView, id);
            if (headPic == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.id_tv_op;
            TextView opText = ViewBindings.findChildViewById(rootView, id);
            if (opText == null) {
                break missingId;
            }

            id = R.id.tv_user_type;
            TextView userTypeText = ViewBindings.findChildViewById(rootView, id);
            if (userTypeText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all four lookups succeed; a
            // different top-level type throws ClassCastException.
            return new RoomMessageOpBinding((LinearLayout) rootView, headPic, nameText, opText,
                    userTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
