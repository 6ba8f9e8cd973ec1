/*
 * Binds R.layout.dialog_hightlight_sort, whose FrameLayout root holds a LinearLayout and two
 * TextViews, to final fields. inflate inflates the layout and passes the root to bind, which looks
 * the three children up in order and either constructs the binding or throws naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 标准布局文件绑定类
 */
public final class DialogHightlightSortBinding implements ViewBinding {
    /**
     * The root is a FrameLayout; bind casts to it, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llFilterContainer;

    @NonNull
    public final TextView tvSortTime;

    @NonNull
    public final TextView tvSortValue;

    /**
     * Stores references without checks; bind calls this only after every lookup returned a view.
     */
    public DialogHightlightSortBinding(@NonNull FrameLayout rootView,
                                       @NonNull LinearLayout llFilterContainer,
                                       @NonNull TextView tvSortTime, @NonNull TextView tvSortValue) {
        this.rootView = rootView;
        this.llFilterContainer = llFilterContainer;
        this.tvSortTime = tvSortTime;
        this.tvSortValue = tvSortValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取DialogHightlightSortBinding:
     * DialogHightlightSortBinding.inflate(getLayoutInflater())
     * or
     * DialogHightlightSortBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogHightlightSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取DialogHightlightSortBinding:
     * DialogHightlightSortBinding.inflate(getLayoutInflater())
     * or
     * DialogHightlightSortBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogHightlightSortBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent, which bind
        // requires; attaching happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_hightlight_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHightlightSortBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the throw below can name it.
        int id;
        missingId:
        {
            // If ll_filter_container is present but tv_sort_time is not, id is R.id.tv_sort_time
            // at the break and the message names it; tv_sort_value is then never checked.
            id = R.id.ll_filter_container;
            LinearLayout llFilterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterContainer == null) {
                break missingId;
            }

            id = R.id.tv_sort_time;
            TextView tvSortTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortTime == null) {
                break missingId;
            }

            id = R.id.tv_sort_value;
            TextView tvSortValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortValue == null) {
                break missingId;
            }

            return new DialogHightlightSortBinding((FrameLayout) rootView, llFilterContainer, tvSortTime,
                    tvSortValue);
        }
        // getResourceName turns the id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
