package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * rootContainer and rootView are the same LinearLayout. Only the four other views are found by id.
 */
public final class SliceRoomTopicCardBinding implements c_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final OvalImageView ivHead;

    @o0_2
    public final LinearLayout llTopicNext;

    @o0_2
    public final LinearLayout rootContainer;

    @o0_2
    public final TextView tvTitle;

    @o0_2
    public final TextView tvTopic;

    /**
     * rootView comes first and rootContainer fourth. Both are LinearLayouts, so swapping them
     * compiles.
     */
    public SliceRoomTopicCardBinding(@o0_2 LinearLayout rootView,
            @o0_2 OvalImageView ivHead, @o0_2 LinearLayout llTopicNext,
            @o0_2 LinearLayout rootContainer, @o0_2 TextView tvTitle,
            @o0_2 TextView tvTopic) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llTopicNext = llTopicNext;
        this.rootContainer = rootContainer;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static SliceRoomTopicCardBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static SliceRoomTopicCardBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_topic_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static SliceRoomTopicCardBinding bind(@o0_2 View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // The lookup order is iv_head, ll_topic_next, tv_title, tv_topic. The first one missing is
        // the one reported.
        missingId: {
            id = R.id.iv_head;
            OvalImageView ivHead = (OvalImageView) d_2.a(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_topic_next;
            LinearLayout llTopicNext = (LinearLayout) d_2.a(rootView, id);
            if (llTopicNext == null) {
                break missingId;
            }

            // The cast falls between lookups. If ll_topic_next exists but the root isn't a
            // LinearLayout, ClassCastException is thrown before tv_title is checked.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = (TextView) d_2.a(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            // rootContainer fills both the rootView and rootContainer slots.
            return new SliceRoomTopicCardBinding(rootContainer, ivHead, llTopicNext,
                    rootContainer, tvTitle, tvTopic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
