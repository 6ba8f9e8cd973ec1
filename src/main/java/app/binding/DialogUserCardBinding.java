/*
 * Binds the dialog_user_card layout, whose FrameLayout root is exposed twice, as rootView and as
 * contentFrame, next to the single UserCardViewSuper child. inflate hands the inflated root to
 * bind, which requires only that child to be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.UserCardViewSuper;

public final class DialogUserCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final UserCardViewSuper userCardView;

    public DialogUserCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
            @NonNull UserCardViewSuper userCardView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.userCardView = userCardView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflation detached; a requested attach is done by addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserCardBinding bind(@NonNull View rootView) {
        // The root view doubles as the content frame.
        int id;
        missingId: {
            // No lookup happens here, so contentFrame can never be the reported missing view; a
            // root that is not a FrameLayout throws ClassCastException instead.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = R.id.user_card_view;
            UserCardViewSuper userCardView = ViewBindings.findChildViewById(rootView, id);
            if (userCardView == null) {
                break missingId;
            }

            // rootView and contentFrame receive the same object.
            return new DialogUserCardBinding((FrameLayout) rootView, contentFrame, userCardView);
        }
        // Only user_card_view can break the block, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
