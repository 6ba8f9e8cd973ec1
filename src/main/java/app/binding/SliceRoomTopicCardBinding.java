/*
 * Wraps one inflated slice_room_topic_card layout and keeps its root LinearLayout together with
 * four child views looked up by id. The root also serves as the field rootContainer. Both inflate
 * overloads end in bind. bind searches the ids in field order, stops at the first absent view and
 * throws an exception that names that id. A binding is returned only when every lookup has found a
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRoomTopicCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final OvalImageView ivHead;

    @NonNull
    public final LinearLayout llTopicNext;

    /**
     * Always the same object as rootView, because bind casts the root once and passes it into both
     * parameters.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopic;

    public SliceRoomTopicCardBinding(@NonNull LinearLayout rootView,
            @NonNull OvalImageView ivHead, @NonNull LinearLayout llTopicNext,
            @NonNull LinearLayout rootContainer, @NonNull TextView tvTitle,
            @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llTopicNext = llTopicNext;
        this.rootContainer = rootContainer;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomTopicCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, then addView only when attaching is requested; doing so with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.slice_room_topic_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomTopicCardBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each lookup records its id first, so a break reports the failing one: with iv_head and
        // ll_topic_next present but tv_title absent, id holds tv_title and tv_topic is never
        // searched.
        missingId: {
            id = R.id.iv_head;
            OvalImageView ivHead = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_topic_next;
            LinearLayout llTopicNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTopicNext == null) {
                break missingId;
            }

            // The root is taken directly, with no id, so id still holds the last looked-up value;
            // a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            // All four lookups succeeded; rootContainer appears twice, filling both root
            // parameters.
            return new SliceRoomTopicCardBinding(rootContainer, ivHead, llTopicNext,
                    rootContainer, tvTitle, tvTopic);
        }
        // Resolves the failing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
