/*
 * Binds a row rooted at a RelativeLayout to an EasyRecyclerAndHolderView, a background ImageView
 * and three TextViews for level, receive state and title. inflate loads R.layout.item_level_stage
 * and calls bind, which resolves each child by id in field order. The first missing child stops
 * the lookup and is reported in a NullPointerException; otherwise one holder is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelStageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

    @NonNull
    public final ImageView ivWealthLevelBoxBg;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvReceiveState;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the five children plus the root. Nothing here checks that they share a tree; bind
     * ensures that when it is the caller.
     */
    public LevelStageItemBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView,
            @NonNull ImageView ivWealthLevelBoxBg, @NonNull TextView tvLevel,
            @NonNull TextView tvReceiveState, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
        this.ivWealthLevelBoxBg = ivWealthLevelBoxBg;
        this.tvLevel = tvLevel;
        this.tvReceiveState = tvReceiveState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelStageItemBinding bind(@NonNull View rootView) {
        // id is rewritten before each lookup so that on failure it still names the view that was
        // not found. For example, it is R.id.tv_receive_state when the first three views were
        // found but that one was not.
        int id;
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = ViewBindings.findChildViewById(rootView, id);
            if (easyRecyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.iv_wealth_level_box_bg;
            ImageView ivWealthLevelBoxBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthLevelBoxBg == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_receive_state;
            TextView tvReceiveState = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five lookups succeeded. The root must be a RelativeLayout for this cast to pass.
            return new LevelStageItemBinding((RelativeLayout) rootView, easyRecyclerAndHolderView,
                    ivWealthLevelBoxBg, tvLevel, tvReceiveState, tvTitle);
        }
        // Only reached through a break. Translates the failed numeric id into its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LevelStageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelStageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, then added by hand when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_level_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
