/*
 * Wraps the item_voice_recommend_banner layout, a FrameLayout root with one Banner child. Both
 * inflate overloads build the tree and pass it to bind, which looks up banner_view and either
 * returns a binding or throws a NullPointerException naming the missing id.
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
import com.youth.banner.Banner;

public final class VoiceRecommendBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Banner bannerView;

    public VoiceRecommendBannerBinding(@NonNull FrameLayout rootView,
                                       @NonNull Banner bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; it is added below only when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_voice_recommend_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecommendBannerBinding bind(@NonNull View rootView) {
        // id holds the looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.banner_view;
            // The Banner type is inferred from the variable, so a view of another class under this
            // id fails with ClassCastException at this assignment.
            Banner bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // The root is cast unchecked to FrameLayout.
            return new VoiceRecommendBannerBinding((FrameLayout) rootView, bannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
