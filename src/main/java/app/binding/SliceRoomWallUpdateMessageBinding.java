/*
 * Wraps the slice_room_wall_update_message layout: an emoji panel, a text input with a clear
 * button, an input count and a send button under a FrameLayout root. inflate builds the tree and
 * calls bind, which finds five children by ID and uses the root itself as both root and container.
 * The fields are fixed for the binding's life, so the binding belongs to that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.EmojiPanelView;

/**
 * Direct ViewBinding facade for {@code res/layout/slice_room_wall_update_message.xml}.
 */
public final class SliceRoomWallUpdateMessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final EmojiPanelView emojiPanel;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final ImageView clearButton;
    /**
     * Not looked up by ID; when built through bind it is the same view as root.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView inputCountText;
    @NonNull
    public final TextView sendButton;

    /**
     * Stores each reference as given and does not check that root and container match.
     */
    public SliceRoomWallUpdateMessageBinding(
        @NonNull final FrameLayout root,
        @NonNull final EmojiPanelView emojiPanel,
        @NonNull final EditText contentInput,
        @NonNull final ImageView clearButton,
        @NonNull final FrameLayout container,
        @NonNull final TextView inputCountText,
        @NonNull final TextView sendButton
    ) {
        this.root = root;
        this.emojiPanel = emojiPanel;
        this.contentInput = contentInput;
        this.clearButton = clearButton;
        this.container = container;
        this.inputCountText = inputCountText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Runs the lookups in order and stops at the first missing ID with a NullPointerException
     * naming it. A view of the wrong class fails its cast with ClassCastException.
     */
    @NonNull
    public static SliceRoomWallUpdateMessageBinding bind(@NonNull final View rootView) {
        final EmojiPanelView emojiPanel = (EmojiPanelView) ViewBindings.findChildViewById(rootView, R.id.emoji_panel_view);
        if (emojiPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.emoji_panel_view));
        }
        final EditText contentInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_input_content);
        if (contentInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.et_input_content));
        }
        final ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_content_clear);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iv_content_clear));
        }
        // The root cast sits between the lookups. A root that is not a FrameLayout fails here only
        // if the three lookups above succeeded, and before the two below run.
        final FrameLayout container = (FrameLayout) rootView;
        final TextView inputCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_num);
        if (inputCountText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_input_num));
        }
        final TextView sendButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_send);
        if (sendButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_send));
        }
        // The container variable fills both the root and container parameters, so the two fields
        // always hold the same object in a binding made here.
        return new SliceRoomWallUpdateMessageBinding(
            container,
            emojiPanel,
            contentInput,
            clearButton,
            container,
            inputCountText,
            sendButton
        );
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are dropped.
     */
    @NonNull
    public static SliceRoomWallUpdateMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomWallUpdateMessageBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflation never attaches, so bind gets this layout's root. Attaching, when asked, is
        // done by addView and throws NullPointerException if parent is null.
        final View rootView = inflater.inflate(R.layout.slice_room_wall_update_message, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
