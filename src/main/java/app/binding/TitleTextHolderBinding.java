/*
 * Binds the item_title_text_holder layout: a LinearLayout root holding a PAGView from the libpag
 * library and a title TextView. inflate builds the tree and can attach it. bind finds both
 * children by id and builds the holder, failing with an exception that names the first child not
 * found.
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

import org.libpag.PAGView;

public final class TitleTextHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PAGView pag;

    @NonNull
    public final TextView tvTitle;

    public TitleTextHolderBinding(@NonNull LinearLayout rootView, @NonNull PAGView pag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.pag = pag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated unattached and added by addView afterwards, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_title_text_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTextHolderBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.pag;
            PAGView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // LinearLayout but has both children fails here with ClassCastException.
            return new TitleTextHolderBinding((LinearLayout) rootView, pag, tvTitle);
        }
        // Example: with pag present and tv_title absent, id holds R.id.tv_title, and its full
        // package:type/entry resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
