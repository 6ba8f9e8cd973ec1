/*
 * Binds the dialog_room_gift_history layout, exposing its EasyRecyclerAndHolderView, close icon,
 * title row and title text under a LinearLayout root. inflate optionally attaches the freshly
 * inflated root to a parent and then calls bind, which finds the four views by id in a fixed order
 * and fails fast on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class DialogRoomGiftHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field name differs from the easyrecyclerandholderview id that bind looks up, so renaming
     * one does not rename the other.
     */
    @NonNull
    public final EasyRecyclerAndHolderView recyclerAndHolderView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fields are assigned exactly as passed with no checks of their own; bind only calls this
     * after every lookup returned non-null.
     */
    public DialogRoomGiftHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull EasyRecyclerAndHolderView recyclerAndHolderView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerAndHolderView = recyclerAndHolderView;
        this.ivClose = ivClose;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attaching, if requested, happens by addView, which
        // throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.dialog_room_gift_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomGiftHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Lookup order is recycler view, close icon, title row, title text; a break from any step
        // lands on the error path below with id still pointing at that step.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView recyclerAndHolderView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogRoomGiftHistoryBinding((LinearLayout) rootView,
                    recyclerAndHolderView, ivClose, llTitle, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
