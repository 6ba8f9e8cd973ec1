/*
 * Wraps the item_report_add_photo layout, whose only bound view is its top-level FrameLayout, so
 * bind makes no child lookups; root and frameAlias hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class ReportAddPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout frameAlias;

    public ReportAddPhotoBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameAlias) {
        this.root = root;
        this.frameAlias = frameAlias;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, so the parent supplies layout params while the
        // inflated view itself is returned; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_report_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportAddPhotoBinding bind(@NonNull View rootView) {
        // With no child lookup to fail, a null rootView would pass the cast below and produce a
        // binding holding null; this check throws first, with the parameter name as message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frameAlias = (FrameLayout) rootView;
        return new ReportAddPhotoBinding(frameAlias, frameAlias);
    }
}
