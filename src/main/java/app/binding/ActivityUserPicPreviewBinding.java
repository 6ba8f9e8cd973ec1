/*
 * Binds R.layout.activity_user_pic_preview, a RelativeLayout holding an ImageView, a FrameLayout,
 * a TextView and a ViewPager, to final fields. Callers use inflate, which inflates the layout and
 * delegates to bind, or call bind directly on an existing root; bind looks the four views up in
 * order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

/**
 * 标准布局文件绑定类
 */
public final class ActivityUserPicPreviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the view with id R.id.background, not an id matching the field name, so renaming
     * that id in the layout means changing the lookup in bind.
     */
    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final FrameLayout flViewPager;

    @NonNull
    public final TextView tvPosition;

    /**
     * Typed as the AndroidX ViewPager; bind casts to it, so the layout must use that class or a
     * subclass under R.id.view_pager.
     */
    @NonNull
    public final ViewPager viewPager;

    public ActivityUserPicPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground,
                                         @NonNull FrameLayout flViewPager, @NonNull TextView tvPosition,
                                         @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.flViewPager = flViewPager;
        this.tvPosition = tvPosition;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取ActivityUserPicPreviewBinding:
     * ActivityUserPicPreviewBinding.inflate(getLayoutInflater())
     * or
     * ActivityUserPicPreviewBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityUserPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the inflated root is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取ActivityUserPicPreviewBinding:
     * ActivityUserPicPreviewBinding.inflate(getLayoutInflater())
     * or
     * ActivityUserPicPreviewBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityUserPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the parent supply layout params without
        // attaching; addView below attaches only when asked and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_user_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserPicPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is recorded before each lookup, so after a break it names the view that was
            // missing.
            id = R.id.background;
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.fl_view_pager;
            FrameLayout flViewPager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flViewPager == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast to RelativeLayout runs only after all four lookups succeed.
            return new ActivityUserPicPreviewBinding((RelativeLayout) rootView, ivBackground, flViewPager,
                    tvPosition, viewPager);
        }
        // Builds the message from the resource name of the failed id, for example naming
        // tv_position if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
