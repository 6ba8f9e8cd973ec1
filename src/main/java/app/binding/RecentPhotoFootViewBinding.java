package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * The layout binds one child, iv_del, under a ConstraintLayout root.
 */
public final class RecentPhotoFootViewBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ImageView ivDel;

    public RecentPhotoFootViewBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 ImageView ivDel) {
        this.rootView = rootView;
        this.ivDel = ivDel;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static RecentPhotoFootViewBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static RecentPhotoFootViewBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.recent_photo_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static RecentPhotoFootViewBinding bind(@o0_2 View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // With a single lookup, the missing-view error can only name iv_del.
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) d_2.a(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // The cast comes after the lookup. A wrong root type throws ClassCastException only
            // once iv_del has been found.
            return new RecentPhotoFootViewBinding((ConstraintLayout) rootView, ivDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
