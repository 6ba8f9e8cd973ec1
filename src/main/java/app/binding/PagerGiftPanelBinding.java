/*
 * Wraps one page of the gift panel: a FrameLayout root with a RecyclerView and a text view for the
 * no-data case. inflate builds pager_gift_panel, and bind resolves the two children by ID,
 * throwing if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 礼物面板分页
 */
public final class PagerGiftPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewItem;
    /**
     * 没有数据时显示
     */
    @NonNull
    public final TextView tvNoData;

    public PagerGiftPanelBinding(@NonNull FrameLayout rootView,
                                 @NonNull RecyclerView recyclerViewItem,
                                 @NonNull TextView tvNoData
    ) {
        this.rootView = rootView;
        this.recyclerViewItem = recyclerViewItem;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static PagerGiftPanelBinding bind(@NonNull View view) {
        // Keeps the ID of the lookup in progress; if recycler_view_item is absent the exception
        // names it and tv_no_data is never searched.
        int id;
        missingId:
        {
            id = R.id.recycler_view_item;
            RecyclerView recyclerViewItem = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerViewItem != null) {
                id = R.id.tv_no_data;
                TextView tvNoData = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvNoData != null) {
                    // Both children were found; the root must be a FrameLayout or the cast throws
                    // ClassCastException.
                    return new PagerGiftPanelBinding((FrameLayout) view, recyclerViewItem, tvNoData);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PagerGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching so parent only shapes the layout parameters; attachment
        // happens below when asked.
        View root = inflater.inflate(R.layout.pager_gift_panel, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
