/*
 * Binds the views of the name-editing screen. inflate builds the view tree from
 * activity_edit_name_gui, and bind looks up its three required children by ID. The constructor
 * then stores them with the root in final fields. If a child is missing, binding stops with a
 * NullPointerException that names its resource, so a binding returned by bind has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

/**
 * <p>
 * 编辑名称
 * </p >
 */
public final class ActivityEditNameGuiBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the given view to LinearLayout, so a layout with
     * another root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etName;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvCount;

    public ActivityEditNameGuiBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText etName,
                                      @NonNull BaseToolBar toolbar,
                                      @NonNull TextView tvCount) {
        this.root = rootView;
        this.etName = etName;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditNameGuiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameGuiBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is done by hand below,
        // after inflation.
        View root = inflater.inflate(R.layout.activity_edit_name_gui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNameGuiBinding bind(@NonNull View rootView) {

        int id;

        // Each lookup first stores its ID in id. A break jumps past the return to the throw, which
        // reports the first ID found missing. For example, with et_name present and toolbar
        // absent, id holds R.id.toolbar.
        missingId:
        {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new ActivityEditNameGuiBinding((LinearLayout) rootView,
                    etName, toolbar, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
