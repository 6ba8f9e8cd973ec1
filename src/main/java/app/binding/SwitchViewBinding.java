/*
 * Binds the switch_view layout: a RelativeLayout root holding a background ImageView and a
 * SquareImageView toggle. inflate creates the tree and hands it to bind. bind requires both ids
 * and wraps the two views together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.SquareImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView switchBkg;

    /**
     * Same object as rootView. bind casts the root and passes it for both parameters.
     */
    @NonNull
    public final RelativeLayout toggleContainer;

    @NonNull
    public final SquareImageView switchToggle;

    public SwitchViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView switchBkg, @NonNull RelativeLayout toggleContainer,
            @NonNull SquareImageView switchToggle) {
        this.rootView = rootView;
        this.switchBkg = switchBkg;
        this.toggleContainer = toggleContainer;
        this.switchToggle = switchToggle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root. A true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchViewBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be named in the exception.
        int id;
        // The root is cast between the two lookups. A missing rm_switch_view_bkg raises the
        // missing-view error before any cast. If the background is present but the root has the
        // wrong type, ClassCastException is thrown before rm_switch_view_toggle is searched.
        missingId: {
            id = R.id.rm_switch_view_bkg;
            ImageView switchBkg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchBkg == null) {
                break missingId;
            }

            RelativeLayout toggleContainer = (RelativeLayout) rootView;

            id = R.id.rm_switch_view_toggle;
            SquareImageView switchToggle = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }

            return new SwitchViewBinding(toggleContainer, switchBkg, toggleContainer,
                    switchToggle);
        }
        // Reached only by a break, with id holding whichever of the two ids was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
