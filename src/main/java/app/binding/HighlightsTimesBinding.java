/*
 * Gives typed access to the views of the activity_highlights_times layout: a RelativeLayout root
 * holding a list view, an image and a toolbar. Both inflate overloads end in bind, which finds the
 * three children by id in order and fails on the first one absent, so a built instance has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.SimpleEasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightsTimesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SimpleEasyRecyclerAndHolderView easyRecyclerView;

    @NonNull
    public final ImageView slideTopImage;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Arguments follow the lookup order in bind, which here also matches the field order.
     */
    public HighlightsTimesBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SimpleEasyRecyclerAndHolderView easyRecyclerView,
            @NonNull ImageView slideTopImage,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.easyRecyclerView = easyRecyclerView;
        this.slideTopImage = slideTopImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightsTimesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightsTimesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, so bind always
        // runs on the inflated root and never on parent.
        View root = inflater.inflate(R.layout.activity_highlights_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightsTimesBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.easyrecyclerandholderview;
            // The cast to SimpleEasyRecyclerAndHolderView throws ClassCastException if the view
            // under this id has another class. A type change in the layout therefore shows up here
            // rather than as the missing-view message.
            SimpleEasyRecyclerAndHolderView easyRecyclerView =
                    (SimpleEasyRecyclerAndHolderView) ViewBindings.findChildViewById(rootView, id);
            if (easyRecyclerView == null) {
                break missingId;
            }

            id = R.id.id_slide_top;
            ImageView slideTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (slideTopImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new HighlightsTimesBinding((RelativeLayout) rootView, easyRecyclerView,
                    slideTopImage, toolbar);
        }
        // id is the last id tried, so the message names the first view that failed, for example
        // one ending in id/toolbar when only the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
