/*
 * Binds the include_ban_view layout, whose root is a FrameLayout holding two required ImageViews.
 * bind finds both images by id and returns an instance whose root and container fields refer to
 * the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class IncludeBanViewBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final FrameLayout root;

    /**
     * The first two parameters are both FrameLayouts; bind passes the same object for each, but
     * the constructor itself does not require that.
     */
    public IncludeBanViewBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.backImage = imageView;
        this.rightImage = imageView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static IncludeBanViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IncludeBanViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.include_ban_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static IncludeBanViewBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when both images exist.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.iv_ban_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.iv_ban_right;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                // frameLayout is passed twice, so root and container are one object, and changes
                // made through either field affect the same view.
                return new IncludeBanViewBinding(frameLayout, frameLayout, imageView, imageView2);
            }
        }
        // id names iv_ban_back if the first lookup failed, or iv_ban_right if only the second did.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
