/*
 * Binds the room play list panel: a LinearLayout root, which also serves as contentLayout, holding
 * five ImageViews, a RecyclerView, two SeekBars, an RMSwitch and three TextViews. inflate builds
 * slice_room_play_list and passes the tree to bind. bind looks up twelve children by id in field
 * order and stops at the first one it cannot find, throwing NullPointerException with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

public final class RoomPlayListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivMode;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RecyclerView rvPlayList;

    @NonNull
    public final SeekBar sbPlayback;

    @NonNull
    public final SeekBar sbVolume;

    /**
     * The same object as rootView, because bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RMSwitch switchPlay;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTrash;

    /**
     * Stores the views exactly as given, with no checks. bind is the path that confirms each child
     * exists before calling this.
     */
    public RoomPlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivLast, @NonNull ImageView ivMode, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay, @NonNull RecyclerView rvPlayList,
            @NonNull SeekBar sbPlayback, @NonNull SeekBar sbVolume,
            @NonNull LinearLayout contentLayout, @NonNull RMSwitch switchPlay,
            @NonNull TextView tvTime, @NonNull TextView tvTimeEnd, @NonNull TextView tvTrash) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivLast = ivLast;
        this.ivMode = ivMode;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.rvPlayList = rvPlayList;
        this.sbPlayback = sbPlayback;
        this.sbVolume = sbVolume;
        this.contentLayout = contentLayout;
        this.switchPlay = switchPlay;
        this.tvTime = tvTime;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTrash = tvTrash;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomPlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. The root is attached by hand below, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomPlayListBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds that view's id for the error message.
        int id;
        // id is overwritten before every lookup, so after a break it holds the id that failed. For
        // example, if the five image views, the RecyclerView and sb_playback are found but
        // sb_volume is absent, id equals R.id.sb_volume and the message names it.
        missingId: {
            id = R.id.iv_add;
            // findChildViewById is generic. A view found at an id but of another class fails with
            // ClassCastException at the assignment, rather than taking the break.
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_last;
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_mode;
            ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
            if (ivMode == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.rv_play_list;
            RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayList == null) {
                break missingId;
            }

            id = R.id.sb_playback;
            SeekBar sbPlayback = ViewBindings.findChildViewById(rootView, id);
            if (sbPlayback == null) {
                break missingId;
            }

            id = R.id.sb_volume;
            SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
            if (sbVolume == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so id does not change here. A root that is
            // not a LinearLayout throws ClassCastException at this point, after eight successful
            // lookups.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // Lookups resume after the cast, and id is set again so a missing switch_play is named
            // correctly.
            id = R.id.switch_play;
            RMSwitch switchPlay = ViewBindings.findChildViewById(rootView, id);
            if (switchPlay == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_end;
            TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEnd == null) {
                break missingId;
            }

            id = R.id.tv_trash;
            TextView tvTrash = ViewBindings.findChildViewById(rootView, id);
            if (tvTrash == null) {
                break missingId;
            }

            // Every looked-up view is non-null here, and rootView is passed twice, as root and as
            // contentLayout.
            return new RoomPlayListBinding((LinearLayout) rootView, ivAdd, ivLast, ivMode, ivNext,
                    ivPlay, rvPlayList, sbPlayback, sbVolume, contentLayout, switchPlay, tvTime,
                    tvTimeEnd, tvTrash);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
