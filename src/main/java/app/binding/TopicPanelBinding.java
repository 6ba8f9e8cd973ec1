/*
 * Binds slice_room_topic_panel, whose FrameLayout root wraps one TopicPanelView. bind needs only
 * that child by id, and the root itself fills a second field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.TopicPanelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TopicPanelView topicPanel;

    public TopicPanelBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLayout,
            @NonNull TopicPanelView topicPanel) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.topicPanel = topicPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives layout params. addView below attaches only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_topic_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicPanelBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            // The root serves as the container itself, so no lookup or null check is needed. A
            // root that is not a FrameLayout throws ClassCastException here.
            FrameLayout containerLayout = (FrameLayout) rootView;

            id = R.id.view_topic_panel;
            TopicPanelView topicPanel = (TopicPanelView) ViewBindings.findChildViewById(rootView, id);
            if (topicPanel == null) {
                break missingId;
            }

            return new TopicPanelBinding((FrameLayout) rootView, containerLayout, topicPanel);
        }
        // Only topicPanel can be missing, so the message always names view_topic_panel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
