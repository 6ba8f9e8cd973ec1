/*
 * Wraps a layout made of a single TextView and exposes that view both as root and as textView.
 * inflate builds it from R.layout.item_topic_type, and bind wraps the root without any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TopicTypeItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public TopicTypeItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicTypeItemBinding bind(@NonNull View rootView) {
        // The null check is explicit because, with no child lookup, nothing else would reject a
        // null root with a clear message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // textView is the root itself. A root that is not a TextView fails this cast.
        TextView textView = (TextView) rootView;

        return new TopicTypeItemBinding((TextView) rootView, textView);
    }

    @NonNull
    public static TopicTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_topic_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
