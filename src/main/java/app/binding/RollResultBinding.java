package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for dialog_roll_result. It has a LinearLayout root that holds recyclerView, tvConfirm
 * and tvTitle.
 */
public final class RollResultBinding implements c_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final EasyRecyclerAndHolderView recyclerView;

    @o0_2
    public final TextView tvConfirm;

    @o0_2
    public final TextView tvTitle;

    public RollResultBinding(@o0_2 LinearLayout rootView,
            @o0_2 EasyRecyclerAndHolderView recyclerView, @o0_2 TextView tvConfirm,
            @o0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static RollResultBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches the root. addView runs separately and only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @o0_2
    public static RollResultBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_roll_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recycler_view, then tv_confirm, then tv_title. The first null stops the lookups, and
     * its id goes into the exception message. The root is cast to LinearLayout only after all
     * three are found.
     */
    @o0_2
    public static RollResultBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = d_2.a(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RollResultBinding((LinearLayout) rootView, recyclerView, tvConfirm,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
