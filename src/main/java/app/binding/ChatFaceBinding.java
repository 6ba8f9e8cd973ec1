/*
 * Wraps the inflated chat face panel, a LinearLayout root holding a ViewPager and a project tab
 * layout, and exposes them as final fields. Callers either inflate the layout through an inflate
 * overload, and both end in bind, or call bind on a view that is already inflated; bind resolves
 * each child by id and throws if one is absent.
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
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

/**
 * Binding for {@code include_chat_face.xml}.
 */
public final class ChatFaceBinding implements ViewBinding {
    /**
     * Same object as root: bind passes the cast root view for both parameters, so changes through
     * either field reach one view.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ViewPager faceViewPager;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final LinearLayout root;

    public ChatFaceBinding(
            @NonNull LinearLayout root,
            @NonNull ViewPager faceViewPager,
            @NonNull LinearLayout containerLayout,
            @NonNull CustomTabLayout tabLayout) {
        this.root = root;
        this.faceViewPager = faceViewPager;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatFaceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves the block the
        // exception names the first view that was not found.
        missingId: {
            id = R.id.face_view_pager;
            ViewPager faceViewPager = ViewBindings.findChildViewById(rootView, id);
            if (faceViewPager == null) {
                break missingId;
            }
            // The root is cast only after the pager is found, so a missing pager is reported
            // before a root that is not a LinearLayout can throw ClassCastException.
            LinearLayout containerLayout = (LinearLayout) rootView;
            id = R.id.tabLayout_face;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new ChatFaceBinding(
                    containerLayout,
                    faceViewPager,
                    containerLayout,
                    tabLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFaceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; the addView below
        // does the attaching, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.include_chat_face, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
