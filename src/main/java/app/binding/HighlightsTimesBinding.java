package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.SimpleEasyRecyclerAndHolderView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Typed view references for activity_highlights_times, with a RelativeLayout root.
 */
public final class HighlightsTimesBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootView;

    @o0_2
    public final SimpleEasyRecyclerAndHolderView easyRecyclerView;

    @o0_2
    public final ImageView slideTopImage;

    @o0_2
    public final BaseToolBar toolbar;

    public HighlightsTimesBinding(
            @o0_2 RelativeLayout rootView,
            @o0_2 SimpleEasyRecyclerAndHolderView easyRecyclerView,
            @o0_2 ImageView slideTopImage,
            @o0_2 BaseToolBar toolbar) {
        this.rootView = rootView;
        this.easyRecyclerView = easyRecyclerView;
        this.slideTopImage = slideTopImage;
        this.toolbar = toolbar;
    }

    @Override
    @o0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static HighlightsTimesBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static HighlightsTimesBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.activity_highlights_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static HighlightsTimesBinding bind(@o0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            // Lookups go list, slide-top image, then toolbar. The first null ends the search, and
            // its id goes into the message.
            id = R.id.easyrecyclerandholderview;
            SimpleEasyRecyclerAndHolderView easyRecyclerView =
                    (SimpleEasyRecyclerAndHolderView) d_2.a(rootView, id);
            if (easyRecyclerView == null) {
                break missingId;
            }

            id = R.id.id_slide_top;
            ImageView slideTopImage = (ImageView) d_2.a(rootView, id);
            if (slideTopImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) d_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Because this cast runs after the lookups, a
            // missing child is reported before a wrong root type.
            return new HighlightsTimesBinding((RelativeLayout) rootView, easyRecyclerView,
                    slideTopImage, toolbar);
        }
        // A missing view becomes a NullPointerException rather than a null return, so callers get
        // either a full binding or an exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
