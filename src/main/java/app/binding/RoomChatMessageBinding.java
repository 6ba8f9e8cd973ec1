/*
 * Binds view_room_chat_message: a FrameLayout root with a content text and four AppAnimView
 * children named by corner. bind looks up the corner views in the order left-bottom, left-top,
 * right-bottom, right-top, then the text, and builds the binding only if all five exist. inflate
 * just creates the tree and delegates to bind. Fields are final, so callers receive the same view
 * objects for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomChatMessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppAnimView animLeftBottom;

    @NonNull
    public final AppAnimView animLeftTop;

    @NonNull
    public final AppAnimView animRightBottom;

    @NonNull
    public final AppAnimView animRightTop;

    @NonNull
    public final TextView contentText;

    /**
     * The four corner views share one type, so passing them positionally in the wrong order still
     * compiles. The expected order is left-bottom, left-top, right-bottom, right-top.
     */
    public RoomChatMessageBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppAnimView animLeftBottom,
            @NonNull AppAnimView animLeftTop,
            @NonNull AppAnimView animRightBottom,
            @NonNull AppAnimView animRightTop,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.animLeftBottom = animLeftBottom;
        this.animLeftTop = animLeftTop;
        this.animRightBottom = animRightBottom;
        this.animRightTop = animRightTop;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params, so the caller adds getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomChatMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used here only for layout params. Adding to it happens next and only on
        // request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatMessageBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.anim_view_left_bottom;
            // A null result means the id is absent under rootView, and the break skips the
            // remaining lookups.
            AppAnimView animLeftBottom = (AppAnimView) ViewBindings.findChildViewById(rootView, id);
            if (animLeftBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_left_top;
            AppAnimView animLeftTop = (AppAnimView) ViewBindings.findChildViewById(rootView, id);
            if (animLeftTop == null) {
                break missingId;
            }

            id = R.id.anim_view_right_bottom;
            AppAnimView animRightBottom = (AppAnimView) ViewBindings.findChildViewById(rootView, id);
            if (animRightBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_right_top;
            AppAnimView animRightTop = (AppAnimView) ViewBindings.findChildViewById(rootView, id);
            if (animRightTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Reached only with all five views present. The root is cast to FrameLayout.
            return new RoomChatMessageBinding((FrameLayout) rootView, animLeftBottom, animLeftTop,
                    animRightBottom, animRightTop, contentText);
        }
        // Reports the id of the lookup that failed, for example a name ending in
        // id/anim_view_right_top when the first three corners exist but the fourth does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
