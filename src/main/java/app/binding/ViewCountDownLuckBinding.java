/*
 * Binds a layout rooted at a ConstraintLayout that holds a FrameLayout, an ImageView, a plain View
 * and a TextView. The inflate overloads create the tree and pass the root to bind, which resolves
 * the four children in order and throws an exception naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ViewCountDownLuckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flProgressParent;

    @NonNull
    public final ImageView imgEntrance;

    /**
     * Declared as a plain View, so any view class under this id is accepted, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View progress;

    @NonNull
    public final TextView textCountDown;

    public ViewCountDownLuckBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout flProgressParent, @NonNull ImageView imgEntrance,
                                    @NonNull View progress, @NonNull TextView textCountDown) {
        this.rootView = rootView;
        this.flProgressParent = flProgressParent;
        this.imgEntrance = imgEntrance;
        this.progress = progress;
        this.textCountDown = textCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCountDownLuckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCountDownLuckBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent. The
        // optional addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.view_count_down_luck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCountDownLuckBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the child that was missing.
        int id;
        missingId:
        {
            id = R.id.fl_progress_parent;
            FrameLayout flProgressParent = ViewBindings.findChildViewById(rootView, id);
            if (flProgressParent == null) {
                break missingId;
            }

            id = R.id.img_entrance;
            ImageView imgEntrance = ViewBindings.findChildViewById(rootView, id);
            if (imgEntrance == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text_count_down;
            TextView textCountDown = ViewBindings.findChildViewById(rootView, id);
            if (textCountDown == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException rather than the missing-view
            // exception.
            return new ViewCountDownLuckBinding((ConstraintLayout) rootView, flProgressParent, imgEntrance,
                    progress, textCountDown);
        }
        // getResourceName maps the integer id back to its entry, so a missing text_count_down
        // produces a message ending in id/text_count_down.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
