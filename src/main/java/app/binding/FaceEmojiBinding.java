/*
 * Gives typed access to the chat face/emoji layout: a LinearLayout root holding a ViewPager and a
 * second LinearLayout. inflate creates the views and defers to bind, which resolves both children
 * by ID and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

public final class FaceEmojiBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager emojiViewPager;

    @NonNull
    public final LinearLayout faceIndicator;

    public FaceEmojiBinding(@NonNull LinearLayout rootView, @NonNull ViewPager emojiViewPager,
            @NonNull LinearLayout faceIndicator) {
        this.rootView = rootView;
        this.emojiViewPager = emojiViewPager;
        this.faceIndicator = faceIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaceEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaceEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind always receives the inflated root
        // itself. With attach set to true, LayoutInflater returns the parent instead of the root.
        View root = inflater.inflate(R.layout.include_chat_face_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceEmojiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emoji_view_pager;
            ViewPager emojiViewPager = ViewBindings.findChildViewById(rootView, id);
            if (emojiViewPager == null) {
                break missingId;
            }

            // Order matters only for the error: if both children are absent, the exception names
            // emoji_view_pager because it is checked first.
            id = R.id.face_ll_indicator;
            LinearLayout faceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (faceIndicator == null) {
                break missingId;
            }

            return new FaceEmojiBinding((LinearLayout) rootView, emojiViewPager, faceIndicator);
        }
        // getResourceName turns the numeric ID into its resource name for the message. The failure
        // surfaces as NullPointerException, so catch blocks must target that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
