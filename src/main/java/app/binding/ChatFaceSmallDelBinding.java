/*
 * Wraps a layout whose only view is a root ImageView and exposes that same view both as the root
 * and as image. inflate builds it from R.layout.item_chat_face_small_del, and bind does the
 * wrapping without any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChatFaceSmallDelBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView image;

    public ChatFaceSmallDelBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFaceSmallDelBinding bind(@NonNull View rootView) {
        // The check is explicit because no child lookup follows that would fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the image itself, so image and rootView refer to one object. A root of
        // another type fails this cast.
        ImageView image = (ImageView) rootView;

        return new ChatFaceSmallDelBinding((ImageView) rootView, image);
    }

    @NonNull
    public static ChatFaceSmallDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFaceSmallDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
