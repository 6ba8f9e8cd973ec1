/*
 * Binds the slice_room_sound_adjust layout: a LinearLayout root, a SeekBar, two RMSwitch views and
 * nine text views, with the root exposed a second time as llRoot. inflate builds the views without
 * attaching them, adds the root to parent on request and calls bind. bind resolves twelve children
 * by id in field order and throws a NullPointerException naming the first missing one. The root
 * itself is taken by cast and never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomSoundAdjustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar sbLoopBackVolume;

  /**
   * Same object as rootView. It exists only as a second reference to the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RMSwitch switchLoopBack;

  @NonNull
  public final RMSwitch switchOutgoing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEffectChild;

  @NonNull
  public final TextView tvEffectFemale;

  @NonNull
  public final TextView tvEffectMale;

  @NonNull
  public final TextView tvEffectNone;

  @NonNull
  public final TextView tvReverbClub;

  @NonNull
  public final TextView tvReverbConcert;

  @NonNull
  public final TextView tvReverbNone;

  @NonNull
  public final TextView tvReverbRoom;

  public RoomSoundAdjustBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbLoopBackVolume,
      @NonNull LinearLayout llRoot, @NonNull RMSwitch switchLoopBack,
      @NonNull RMSwitch switchOutgoing, @NonNull TextView tvTitle, @NonNull TextView tvEffectChild,
      @NonNull TextView tvEffectFemale, @NonNull TextView tvEffectMale,
      @NonNull TextView tvEffectNone, @NonNull TextView tvReverbClub,
      @NonNull TextView tvReverbConcert, @NonNull TextView tvReverbNone,
      @NonNull TextView tvReverbRoom) {
    this.rootView = rootView;
    this.sbLoopBackVolume = sbLoopBackVolume;
    this.llRoot = llRoot;
    this.switchLoopBack = switchLoopBack;
    this.switchOutgoing = switchOutgoing;
    this.tvTitle = tvTitle;
    this.tvEffectChild = tvEffectChild;
    this.tvEffectFemale = tvEffectFemale;
    this.tvEffectMale = tvEffectMale;
    this.tvEffectNone = tvEffectNone;
    this.tvReverbClub = tvReverbClub;
    this.tvReverbConcert = tvReverbConcert;
    this.tvReverbNone = tvReverbNone;
    this.tvReverbRoom = tvReverbRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-based layout parameters are
    // built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. The branch below attaches by hand and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_sound_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSoundAdjustBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id. For
    // example, a layout lacking both switch_outgoing and tv_reverb_room reports only
    // switch_outgoing.
    missingId: {
      id = R.id.sb_loop_back_volume;
      SeekBar sbLoopBackVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbLoopBackVolume == null) {
        break missingId;
      }

      // The root is cast between two lookups. A root that is not a LinearLayout throws
      // ClassCastException only after sb_loop_back_volume has been found. If that lookup fails
      // first, the missing-view error wins.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.switch_loop_back;
      // findChildViewById is generic, so each assignment casts to the declared type. A view of
      // another class under switch_loop_back throws ClassCastException instead of the missing-view
      // error.
      RMSwitch switchLoopBack = ViewBindings.findChildViewById(rootView, id);
      if (switchLoopBack == null) {
        break missingId;
      }

      id = R.id.switch_outgoing;
      RMSwitch switchOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (switchOutgoing == null) {
        break missingId;
      }

      // The field tvTitle is bound to the id tv, not tv_title, so searching the layout for
      // tv_title would find nothing.
      id = R.id.tv;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The four effect views and the four reverb views below are separate required lookups. Any
      // one of them missing stops binding.
      id = R.id.tv_effect_child;
      TextView tvEffectChild = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectChild == null) {
        break missingId;
      }

      id = R.id.tv_effect_female;
      TextView tvEffectFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectFemale == null) {
        break missingId;
      }

      id = R.id.tv_effect_male;
      TextView tvEffectMale = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectMale == null) {
        break missingId;
      }

      id = R.id.tv_effect_none;
      TextView tvEffectNone = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectNone == null) {
        break missingId;
      }

      id = R.id.tv_reverb_club;
      TextView tvReverbClub = ViewBindings.findChildViewById(rootView, id);
      if (tvReverbClub == null) {
        break missingId;
      }

      id = R.id.tv_reverb_concert;
      TextView tvReverbConcert = ViewBindings.findChildViewById(rootView, id);
      if (tvReverbConcert == null) {
        break missingId;
      }

      id = R.id.tv_reverb_none;
      TextView tvReverbNone = ViewBindings.findChildViewById(rootView, id);
      if (tvReverbNone == null) {
        break missingId;
      }

      id = R.id.tv_reverb_room;
      TextView tvReverbRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvReverbRoom == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so it and llRoot refer to the same view.
      return new RoomSoundAdjustBinding((LinearLayout) rootView, sbLoopBackVolume, llRoot,
          switchLoopBack, switchOutgoing, tvTitle, tvEffectChild, tvEffectFemale, tvEffectMale,
          tvEffectNone, tvReverbClub, tvReverbConcert, tvReverbNone, tvReverbRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
