package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of the slice_room_sound_adjust layout. bind fills every field or throws, so none
 * is null once constructed.
 */
public final class RoomSoundAdjustBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final SeekBar sbLoopBackVolume;

  @o0_2
  public final LinearLayout llRoot;

  @o0_2
  public final RMSwitch switchLoopBack;

  @o0_2
  public final RMSwitch switchOutgoing;

  @o0_2
  public final TextView tvTitle;

  @o0_2
  public final TextView tvEffectChild;

  @o0_2
  public final TextView tvEffectFemale;

  @o0_2
  public final TextView tvEffectMale;

  @o0_2
  public final TextView tvEffectNone;

  @o0_2
  public final TextView tvReverbClub;

  @o0_2
  public final TextView tvReverbConcert;

  @o0_2
  public final TextView tvReverbNone;

  @o0_2
  public final TextView tvReverbRoom;

  public RoomSoundAdjustBinding(@o0_2 LinearLayout rootView, @o0_2 SeekBar sbLoopBackVolume,
      @o0_2 LinearLayout llRoot, @o0_2 RMSwitch switchLoopBack,
      @o0_2 RMSwitch switchOutgoing, @o0_2 TextView tvTitle, @o0_2 TextView tvEffectChild,
      @o0_2 TextView tvEffectFemale, @o0_2 TextView tvEffectMale,
      @o0_2 TextView tvEffectNone, @o0_2 TextView tvReverbClub,
      @o0_2 TextView tvReverbConcert, @o0_2 TextView tvReverbNone,
      @o0_2 TextView tvReverbRoom) {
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
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RoomSoundAdjustBinding inflate(@o0_2 LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RoomSoundAdjustBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching is done by addView
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_sound_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RoomSoundAdjustBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // The first lookup that returns null ends the block, and later ids are not tried.
    missingId: {
      id = R.id.sb_loop_back_volume;
      SeekBar sbLoopBackVolume = d_2.a(rootView, id);
      if (sbLoopBackVolume == null) {
        break missingId;
      }

      // llRoot is the root itself, so it is the same object as rootView. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.switch_loop_back;
      RMSwitch switchLoopBack = d_2.a(rootView, id);
      if (switchLoopBack == null) {
        break missingId;
      }

      id = R.id.switch_outgoing;
      RMSwitch switchOutgoing = d_2.a(rootView, id);
      if (switchOutgoing == null) {
        break missingId;
      }

      // tvTitle is bound to the id tv, so the field name and the layout id do not match. Renaming
      // either one must keep this pair in step.
      id = R.id.tv;
      TextView tvTitle = d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_effect_child;
      TextView tvEffectChild = d_2.a(rootView, id);
      if (tvEffectChild == null) {
        break missingId;
      }

      id = R.id.tv_effect_female;
      TextView tvEffectFemale = d_2.a(rootView, id);
      if (tvEffectFemale == null) {
        break missingId;
      }

      id = R.id.tv_effect_male;
      TextView tvEffectMale = d_2.a(rootView, id);
      if (tvEffectMale == null) {
        break missingId;
      }

      id = R.id.tv_effect_none;
      TextView tvEffectNone = d_2.a(rootView, id);
      if (tvEffectNone == null) {
        break missingId;
      }

      id = R.id.tv_reverb_club;
      TextView tvReverbClub = d_2.a(rootView, id);
      if (tvReverbClub == null) {
        break missingId;
      }

      id = R.id.tv_reverb_concert;
      TextView tvReverbConcert = d_2.a(rootView, id);
      if (tvReverbConcert == null) {
        break missingId;
      }

      id = R.id.tv_reverb_none;
      TextView tvReverbNone = d_2.a(rootView, id);
      if (tvReverbNone == null) {
        break missingId;
      }

      id = R.id.tv_reverb_room;
      TextView tvReverbRoom = d_2.a(rootView, id);
      if (tvReverbRoom == null) {
        break missingId;
      }

      return new RoomSoundAdjustBinding((LinearLayout) rootView, sbLoopBackVolume, llRoot,
          switchLoopBack, switchOutgoing, tvTitle, tvEffectChild, tvEffectFemale, tvEffectMale,
          tvEffectNone, tvReverbClub, tvReverbConcert, tvReverbNone, tvReverbRoom);
    }
    // Only reached via break, so id is the one whose lookup failed. The resource name makes the
    // message readable, for example "<package>:id/switch_loop_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
