/*
 * Binds the room info strip: fire and rules entries, the room id and popularity texts, a music
 * player block with its SVGA animation and track name, and an invite entry, all under a
 * LinearLayout root. inflate creates the tree and calls bind, and bind resolves eight children by
 * id in a fixed order. It either builds the holder or throws naming the first id not found. The
 * root is stored twice, as rootView and rootView2, and both fields refer to the same LinearLayout
 * object.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class RoomInfoExtraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFire;

  @NonNull
  public final LinearLayout llRules;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout rootView2;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final FontTextView tvPopularity;

  @NonNull
  public final LinearLayout llMusicPlayer;

  @NonNull
  public final LinearLayout llRoomInvite;

  @NonNull
  public final SVGAImageView svgaMusicPlayer;

  @NonNull
  public final TextView tvMusicName;

  public RoomInfoExtraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFire,
      @NonNull LinearLayout llRules, @NonNull LinearLayout rootView2, @NonNull TextView tvId,
      @NonNull FontTextView tvPopularity, @NonNull LinearLayout llMusicPlayer,
      @NonNull LinearLayout llRoomInvite, @NonNull SVGAImageView svgaMusicPlayer,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.llFire = llFire;
    this.llRules = llRules;
    this.rootView2 = rootView2;
    this.tvId = tvId;
    this.tvPopularity = tvPopularity;
    this.llMusicPlayer = llMusicPlayer;
    this.llRoomInvite = llRoomInvite;
    this.svgaMusicPlayer = svgaMusicPlayer;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true flag with a null parent fails there, not in
    // the inflater.
    View root = inflater.inflate(R.layout.slice_room_info_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoExtraBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after the block can name whichever child
    // was missing first.
    missingId: {
      id = R.id.id_ll_fire;
      LinearLayout llFire = ViewBindings.findChildViewById(rootView, id);
      if (llFire == null) {
        break missingId;
      }

      id = R.id.id_ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      // The root is cast here, after the fire and rules lookups, so a missing fire or rules view
      // is reported before a root of another type can throw ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.id_tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.id_tv_popularity;
      // The found view must be a FontTextView; the generic lookup's result is cast on assignment
      // and throws ClassCastException otherwise.
      FontTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.ll_music_player;
      LinearLayout llMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llMusicPlayer == null) {
        break missingId;
      }

      id = R.id.ll_room_invite;
      LinearLayout llRoomInvite = ViewBindings.findChildViewById(rootView, id);
      if (llRoomInvite == null) {
        break missingId;
      }

      id = R.id.svga_music_player;
      // The music animation view must be an SVGAImageView from the svgaplayer library for the
      // assignment cast to pass.
      SVGAImageView svgaMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaMusicPlayer == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new RoomInfoExtraBinding((LinearLayout) rootView, llFire, llRules, rootView2, tvId,
          tvPopularity, llMusicPlayer, llRoomInvite, svgaMusicPlayer, tvMusicName);
    }
    // Example: if every child up to svga_music_player is found but that one is absent, id holds
    // R.id.svga_music_player, its full resource name ends the message, and tv_music_name is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
