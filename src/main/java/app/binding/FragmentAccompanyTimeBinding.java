/*
 * Exposes the views of the fragment_accompany_time layout as final fields on one object, with the
 * LinearLayout root returned by getRoot. Inflation always goes through bind, which collects ten
 * descendants by id, one after another, and builds the instance only if every one exists. A lookup
 * that returns null jumps out of the labeled block to a single throw, so bind never returns a
 * binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;

public final class FragmentAccompanyTimeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout failedView;

    @NonNull
    public final FrameLayout flBottomDesc;

    @NonNull
    public final FrameLayout flBottomDescContent;

    @NonNull
    public final TextView idClearButtom;

    @NonNull
    public final ImageView ivDescClose;

    @NonNull
    public final RelativeLayout llClearButtom;

    @NonNull
    public final LinearLayout llNewAccompanysContainer;

    @NonNull
    public final LinearLayout llnewAccompanys;

    /**
     * Must be SwipeRecyclerView or a subclass; bind declares the lookup with that type, so another
     * view type with this id fails at the assignment with ClassCastException.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    /**
     * Typed as plain View, so any kind of view carrying v_select_buttom satisfies the lookup.
     */
    @NonNull
    public final View vSelectButtom;

    /**
     * Assigns each argument to its field; the parameter order matches the call at the end of bind,
     * so adding a view means changing both places.
     */
    public FragmentAccompanyTimeBinding(@NonNull LinearLayout root,
                                        @NonNull LinearLayout failedView, @NonNull FrameLayout flBottomDesc,
                                        @NonNull FrameLayout flBottomDescContent, @NonNull TextView idClearButtom,
                                        @NonNull ImageView ivDescClose, @NonNull RelativeLayout llClearButtom,
                                        @NonNull LinearLayout llNewAccompanysContainer,
                                        @NonNull LinearLayout llnewAccompanys,
                                        @NonNull SwipeRecyclerView recyclerView, @NonNull View vSelectButtom) {
        this.root = root;
        this.failedView = failedView;
        this.flBottomDesc = flBottomDesc;
        this.flBottomDescContent = flBottomDescContent;
        this.idClearButtom = idClearButtom;
        this.ivDescClose = ivDescClose;
        this.llClearButtom = llClearButtom;
        this.llNewAccompanysContainer = llNewAccompanysContainer;
        this.llnewAccompanys = llnewAccompanys;
        this.recyclerView = recyclerView;
        this.vSelectButtom = vSelectButtom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so the root has no layout params from the
     * layout file until it is added somewhere.
     */
    @NonNull
    public static FragmentAccompanyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccompanyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot true would make LayoutInflater return parent, so the layout
        // root is inflated detached and added separately, keeping bind on the right view.
        View root = inflater.inflate(R.layout.fragment_accompany_time, parent, false);
        // addView dereferences parent, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccompanyTimeBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labeled block knows which id failed.
        int id;
        missingId:
        {
            // Order decides which missing view is reported: if both failed_view and recycler_view
            // are absent, this first check breaks and only failed_view is named.
            id = R.id.failed_view;
            LinearLayout failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.fl_bottom_desc;
            FrameLayout flBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (flBottomDesc == null) {
                break missingId;
            }

            id = R.id.fl_bottom_desc_content;
            FrameLayout flBottomDescContent = ViewBindings.findChildViewById(rootView, id);
            if (flBottomDescContent == null) {
                break missingId;
            }

            id = R.id.id_clear_buttom;
            TextView idClearButtom = ViewBindings.findChildViewById(rootView, id);
            if (idClearButtom == null) {
                break missingId;
            }

            id = R.id.iv_desc_close;
            ImageView ivDescClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDescClose == null) {
                break missingId;
            }

            id = R.id.ll_clear_buttom;
            RelativeLayout llClearButtom = ViewBindings.findChildViewById(rootView, id);
            if (llClearButtom == null) {
                break missingId;
            }

            id = R.id.ll_new_accompanys_container;
            LinearLayout llNewAccompanysContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNewAccompanysContainer == null) {
                break missingId;
            }

            id = R.id.llnew_accompanys;
            LinearLayout llnewAccompanys = ViewBindings.findChildViewById(rootView, id);
            if (llnewAccompanys == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.v_select_buttom;
            View vSelectButtom = ViewBindings.findChildViewById(rootView, id);
            if (vSelectButtom == null) {
                break missingId;
            }

            // All ten lookups succeeded; the root cast throws ClassCastException if the bound view
            // is not a LinearLayout.
            return new FragmentAccompanyTimeBinding((LinearLayout) rootView, failedView, flBottomDesc,
                    flBottomDescContent, idClearButtom, ivDescClose, llClearButtom, llNewAccompanysContainer,
                    llnewAccompanys, recyclerView, vSelectButtom);
        }
        // Builds the message from the resource name of the id held at the break, in
        // package:id/entry form, then throws NullPointerException with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
