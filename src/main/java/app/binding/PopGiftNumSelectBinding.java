/*
 * Binds the pop_gift_num_select layout, whose root view is itself a RecyclerView, so the binding
 * holds no child views. inflate builds the tree and passes it to bind, which only checks for null
 * and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class PopGiftNumSelectBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    public PopGiftNumSelectBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopGiftNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGiftNumSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_gift_num_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopGiftNumSelectBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException naming rootView,
        // even though the parameter is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is done here; a root of another type fails the cast.
        return new PopGiftNumSelectBinding((RecyclerView) rootView);
    }
}
