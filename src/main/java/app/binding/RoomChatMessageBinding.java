package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Typed view references for view_room_chat_message: four AppAnimView corners and one TextView.
 */
public final class RoomChatMessageBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final AppAnimView animLeftBottom;

    @o0_2
    public final AppAnimView animLeftTop;

    @o0_2
    public final AppAnimView animRightBottom;

    @o0_2
    public final AppAnimView animRightTop;

    @o0_2
    public final TextView contentText;

    public RoomChatMessageBinding(
            @o0_2 FrameLayout rootView,
            @o0_2 AppAnimView animLeftBottom,
            @o0_2 AppAnimView animLeftTop,
            @o0_2 AppAnimView animRightBottom,
            @o0_2 AppAnimView animRightTop,
            @o0_2 TextView contentText) {
        this.rootView = rootView;
        this.animLeftBottom = animLeftBottom;
        this.animLeftTop = animLeftTop;
        this.animRightBottom = animRightBottom;
        this.animRightTop = animRightTop;
        this.contentText = contentText;
    }

    @Override
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static RoomChatMessageBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static RoomChatMessageBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true it must be
        // non-null.
        View root = inflater.inflate(R.layout.view_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static RoomChatMessageBinding bind(@o0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // The five lookups run in a fixed order and stop at the first null. If several views are
        // absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.anim_view_left_bottom;
            AppAnimView animLeftBottom = (AppAnimView) d_2.a(rootView, id);
            if (animLeftBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_left_top;
            AppAnimView animLeftTop = (AppAnimView) d_2.a(rootView, id);
            if (animLeftTop == null) {
                break missingId;
            }

            id = R.id.anim_view_right_bottom;
            AppAnimView animRightBottom = (AppAnimView) d_2.a(rootView, id);
            if (animRightBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_right_top;
            AppAnimView animRightTop = (AppAnimView) d_2.a(rootView, id);
            if (animRightTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) d_2.a(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The corner order must match the constructor: left-bottom, left-top, right-bottom,
            // right-top. Swapping two AppAnimView arguments still compiles.
            return new RoomChatMessageBinding((FrameLayout) rootView, animLeftBottom, animLeftTop,
                    animRightBottom, animRightTop, contentText);
        }
        // id is the last id looked up before the break, which is the missing one. getResourceName
        // throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
