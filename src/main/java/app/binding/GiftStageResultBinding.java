/*
 * Binds the gift stage result item layout, whose RelativeLayout root is the only view it exposes,
 * so bind does no child lookups. inflate builds the layout and passes the new root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GiftStageResultBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public GiftStageResultBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftStageResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftStageResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_stage_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftStageResultBinding bind(@NonNull View rootView) {
        // A null rootView fails here, before the cast, with a NullPointerException whose message
        // is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new GiftStageResultBinding((RelativeLayout) rootView);
    }
}
