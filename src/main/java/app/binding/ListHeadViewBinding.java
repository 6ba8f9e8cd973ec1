package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for the dialog_list_headview layout, whose only required child is tvTitleDialog.
 */
public final class ListHeadViewBinding implements c_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final TextView tvTitleDialog;

    public ListHeadViewBinding(@o0_2 LinearLayout rootView, @o0_2 TextView tvTitleDialog) {
        this.rootView = rootView;
        this.tvTitleDialog = tvTitleDialog;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ListHeadViewBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent. Otherwise the parent only lends
     * layout params to the inflated root.
     */
    @o0_2
    public static ListHeadViewBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming tv_title_dialog when that view is absent. The root must
     * be a LinearLayout.
     */
    @o0_2
    public static ListHeadViewBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_title_dialog;
            TextView tvTitleDialog = d_2.a(rootView, id);
            if (tvTitleDialog == null) {
                break missingId;
            }

            return new ListHeadViewBinding((LinearLayout) rootView, tvTitleDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
