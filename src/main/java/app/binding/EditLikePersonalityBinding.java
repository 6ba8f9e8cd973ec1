/*
 * Binds activity_edit_like_personality, whose LinearLayout root holds a CustomTabLayout, a
 * BaseToolBar and a ViewPager. inflate builds the tree and hands it to bind. bind finds the three
 * children in a fixed order and stops at the first one that is absent. Only then does it cast the
 * root and build the binding, whose getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

public final class EditLikePersonalityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public EditLikePersonalityBinding(@NonNull LinearLayout linearLayout, @NonNull CustomTabLayout customTabLayout, @NonNull BaseToolBar baseToolBar, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.tabLayout = customTabLayout;
        this.toolbar = baseToolBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static EditLikePersonalityBinding bind(@NonNull View view) {
        // Lookups run in the order tabLayout, toolbar, view_pager, and each one runs only if the
        // one before it found its view. So only one missing view is reported, the first in this
        // order, even when later ones are also absent.
        int id = R.id.tabLayout;
        CustomTabLayout customTabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, id);
        if (customTabLayout != null) {
            id = R.id.toolbar;
            BaseToolBar baseToolBar = (BaseToolBar) ViewBindings.findChildViewById(view, id);
            if (baseToolBar != null) {
                id = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root is cast only after all three children are found. A root of another
                    // type throws ClassCastException here, not the NullPointerException below.
                    return new EditLikePersonalityBinding((LinearLayout) view, customTabLayout, baseToolBar, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EditLikePersonalityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, viewGroup may be null, since only addView dereferences it.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_like_personality, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static EditLikePersonalityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
