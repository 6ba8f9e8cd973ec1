/*
 * Binds the item_contract_wait_process_no_data layout. inflate creates the tree and hands it to
 * bind, which finds the two required TextViews under the RelativeLayout root and stores them with
 * the root. A missing child stops binding with a NullPointerException that names that child's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ContractWaitNoDataBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    public ContractWaitNoDataBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.tvNoData = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ContractWaitNoDataBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup, so when a lookup returns null it still holds
        // the ID that failed, and the throw below can name it. For example, if tv_no_data is found
        // but tv_title is absent, id ends as R.id.tv_title.
        int id = R.id.tv_no_data;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new ContractWaitNoDataBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContractWaitNoDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so that bind runs on the new root itself. When
        // attachToParent is true the root is added afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_contract_wait_process_no_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ContractWaitNoDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
