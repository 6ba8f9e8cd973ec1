/*
 * Binds the blessing bag panel: a RelativeLayout root holding an ActivityWindowViews child. bind
 * looks up only aw_activity and reuses the root as slice, so the rootView and slice fields hold
 * the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.ActivityWindowViews;

/**
 * 福袋面板
 */
public final class SlideBlessingBagBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ActivityWindowViews awActivity;
    /**
     * Not looked up by ID; bind assigns the root view here.
     */
    @NonNull
    public final RelativeLayout slice;

    public SlideBlessingBagBinding(@NonNull RelativeLayout rootView,
                               @NonNull ActivityWindowViews awActivity,
                               @NonNull RelativeLayout slice
                               ) {
        this.rootView = rootView;
        this.awActivity = awActivity;
        this.slice = slice;
    }

    @NonNull
    public static SlideBlessingBagBinding bind(@NonNull View view) {
        // Only one lookup runs, so any failure names aw_activity.
        int id;
        missingId:
        {
            id = R.id.aw_activity;
            ActivityWindowViews awActivity = (ActivityWindowViews) ViewBindings.findChildViewById(view, id);
            if (awActivity != null) {
                // The root must be a RelativeLayout or this cast throws ClassCastException.
                RelativeLayout slice = (RelativeLayout) view;
                return new SlideBlessingBagBinding((RelativeLayout) view, awActivity, slice);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SlideBlessingBagBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates slice_blessing_bag unattached; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.slice_blessing_bag, parent, false);
        // True requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideBlessingBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
