/*
 * Binds the user detail no-data item, whose whole layout is a single TextView used both as the
 * root and as tvNoData.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class UserDetailNoDataItemBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    /**
     * Same object as rootView; bind passes the one TextView for both.
     */
    @NonNull
    public final TextView tvNoData;

    public UserDetailNoDataItemBinding(@NonNull TextView rootView, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.tvNoData = tvNoData;

    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailNoDataItemBinding bind(@NonNull View view) {
        // Rejects a null view with an exception whose message is rootView, before the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the root view itself must be a TextView, otherwise the cast throws
        // ClassCastException.
        TextView textView = (TextView) view;
        return new UserDetailNoDataItemBinding(textView, textView);
    }

    @NonNull
    public static UserDetailNoDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_detail_no_data, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailNoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
