/*
 * Binds the winning record row, a LinearLayout root with a number text, a nested
 * EasyRecyclerAndHolderView list and a time text. inflate creates the row and passes it to bind,
 * which checks the three children exist before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class ItemWinningRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final TextView timeText;

    public ItemWinningRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText,
                                     @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.recyclerView = recyclerView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the number text, the nested list and the time text in order, each inside the
     * previous success. id follows the current lookup, so if the number text exists but
     * recycler_view does not, the exception names R.id.recycler_view. The list is assigned as
     * EasyRecyclerAndHolderView, so a different view class under that id throws
     * ClassCastException. The root must be a LinearLayout.
     */
    @NonNull
    public static ItemWinningRecordBinding bind(@NonNull View view) {
        int id = R.id.id_tv_number;
        TextView numberText = ViewBindings.findChildViewById(view, R.id.id_tv_number);
        if (numberText != null) {
            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.tv_time;
                TextView timeText = ViewBindings.findChildViewById(view, R.id.tv_time);
                if (timeText != null) {
                    return new ItemWinningRecordBinding((LinearLayout) view, numberText, recyclerView, timeText);
                }
            }
        }
        // Only reached on a failed lookup; the resource entry name identifies the missing child.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout parameters only; attaching is done by addView and needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_winning_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemWinningRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row gets no container layout parameters.
        return inflate(inflater, null, false);
    }
}
