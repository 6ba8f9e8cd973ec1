/*
 * Binds the view_connection_cp layout to typed fields. inflate builds the view tree and can attach
 * it to a parent, then hands the root to bind. bind finds each required child by id and builds the
 * holder. The root must be a RelativeLayout, and it fills both rootView and contentLayout, so
 * those two fields always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ConnectionCpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView idTvFriendName;

    @NonNull
    public final LinearLayout llNames;

    @NonNull
    public final NiceImageView pic;

    @NonNull
    public final LinearLayout tvNewLianmai;

    @NonNull
    public final ImageView tvWait;

    public ConnectionCpBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull TextView idTvFriendName,
            @NonNull LinearLayout llNames, @NonNull NiceImageView pic,
            @NonNull LinearLayout tvNewLianmai, @NonNull ImageView tvWait) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.idTvFriendName = idTvFriendName;
        this.llNames = llNames;
        this.pic = pic;
        this.tvNewLianmai = tvNewLianmai;
        this.tvWait = tvWait;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectionCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from the parent without attaching it, so bind always receives the layout's own
        // root. Attaching is done separately below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_connection_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectionCpBinding bind(@NonNull View rootView) {
        // The root view itself doubles as the content layout.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException instead of the missing-view error.
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, so
        // control skips the return and reaches the throw below.
        missingId: {
            id = R.id.id_tv_friend_name;
            TextView idTvFriendName = ViewBindings.findChildViewById(rootView, id);
            if (idTvFriendName == null) {
                break missingId;
            }

            id = R.id.ll_names;
            LinearLayout llNames = ViewBindings.findChildViewById(rootView, id);
            if (llNames == null) {
                break missingId;
            }

            id = R.id.pic;
            NiceImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.tv_new_lianmai;
            LinearLayout tvNewLianmai = ViewBindings.findChildViewById(rootView, id);
            if (tvNewLianmai == null) {
                break missingId;
            }

            id = R.id.tv_wait;
            ImageView tvWait = ViewBindings.findChildViewById(rootView, id);
            if (tvWait == null) {
                break missingId;
            }

            return new ConnectionCpBinding(contentLayout, contentLayout, idTvFriendName,
                    llNames, pic, tvNewLianmai, tvWait);
        }
        // Example: if tv_wait is absent but the four earlier children were found, id equals
        // R.id.tv_wait here, and getResourceName turns it into its full package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
