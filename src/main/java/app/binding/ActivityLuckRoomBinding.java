/*
 * Wraps the activity_luck_room layout so callers reach its banner, list, points area and toolbar
 * views through typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which finds each required child by ID and hands them to the constructor. bind also works on a
 * tree inflated elsewhere. The references are looked up once and stay fixed for the binding's
 * life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.youth.banner.Banner;

/**
 * Direct ViewBinding facade for {@code res/layout/activity_luck_room.xml}.
 */
public final class ActivityLuckRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Banner banner;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final FontTextView integralText;
    @NonNull
    public final LinearLayout integralLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View toolbarBackground;
    @NonNull
    public final View toolbarLine;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only stores the references and checks nothing; bind is the path that guarantees each one is
     * non-null and of the declared class.
     */
    public ActivityLuckRoomBinding(
        @NonNull final LinearLayout root,
        @NonNull final Banner banner,
        @NonNull final EasyRecyclerAndHolderView recyclerView,
        @NonNull final FontTextView integralText,
        @NonNull final LinearLayout integralLayout,
        @NonNull final ImageView backButton,
        @NonNull final View toolbarBackground,
        @NonNull final View toolbarLine,
        @NonNull final TextView toolbarTitle
    ) {
        this.root = root;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.integralText = integralText;
        this.integralLayout = integralLayout;
        this.backButton = backButton;
        this.toolbarBackground = toolbarBackground;
        this.toolbarLine = toolbarLine;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up the eight children in field order and stops at the first failure. A missing ID
     * throws NullPointerException naming that resource, and a view of another class throws
     * ClassCastException at its cast.
     */
    @NonNull
    public static ActivityLuckRoomBinding bind(@NonNull final View rootView) {
        // findChildViewById searches below rootView and skips rootView itself, so an ID set on the
        // root would not be found.
        final Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.banner));
        }
        // The field name and the ID differ; renaming this view's ID in the layout means changing
        // this lookup and its error message together.
        final EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) ViewBindings.findChildViewById(rootView, R.id.easyrecyclerandholderview);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.easyrecyclerandholderview));
        }
        final FontTextView integralText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.id_tv_integral);
        if (integralText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.id_tv_integral));
        }
        final LinearLayout integralLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_integral);
        if (integralLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ll_my_integral));
        }
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolBarBack);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolBarBack));
        }
        // No cast here, so any view class carrying this ID is accepted.
        final View toolbarBackground = ViewBindings.findChildViewById(rootView, R.id.toolBarBg);
        if (toolbarBackground == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolBarBg));
        }
        final View toolbarLine = ViewBindings.findChildViewById(rootView, R.id.toolBarLine);
        if (toolbarLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolBarLine));
        }
        final TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolBarTitle);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolBarTitle));
        }
        // The root is cast only after all children are found, so a root that is not a LinearLayout
        // fails here with ClassCastException.
        return new ActivityLuckRoomBinding(
            (LinearLayout) rootView,
            banner,
            recyclerView,
            integralText,
            integralLayout,
            backButton,
            toolbarBackground,
            toolbarLine,
            toolbarTitle
        );
    }

    /**
     * Inflates with no parent, so the root's own layout parameters from the XML are not applied.
     */
    @NonNull
    public static ActivityLuckRoomBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuckRoomBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // False is always passed to the inflater, because with true it would return the parent and
        // bind would then run on the parent instead of the new root. A non-null parent still
        // supplies layout parameters.
        final View rootView = inflater.inflate(R.layout.activity_luck_room, parent, false);
        // Nothing guards parent, so true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
