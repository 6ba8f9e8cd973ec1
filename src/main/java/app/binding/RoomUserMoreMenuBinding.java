/*
 * Wraps slice_room_user_more_menu, a LinearLayout of menu rows, giving typed access to its
 * thirteen RelativeLayout rows, two ImageViews and three TextViews. The root itself also appears a
 * second time as container. Either inflate overload inflates the layout and hands the root to
 * bind; bind may also be called directly on an existing root. bind performs sixteen ID lookups in
 * a fixed order before constructing. The first lookup that returns null ends binding with a
 * NullPointerException naming that ID, so an instance made by bind has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomUserMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Found at iv_downwall_new; the up-wall counterpart below is found at iv_upwall_new1.
   */
  @NonNull
  public final ImageView downWallNew;

  @NonNull
  public final ImageView upWallNew;

  /**
   * Each RelativeLayout field from here to userMenuBan is looked up by its rl_ ID in bind.
   */
  @NonNull
  public final RelativeLayout banUserVoice;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout downWall;

  @NonNull
  public final RelativeLayout kickRoom;

  @NonNull
  public final RelativeLayout openUserVoice;

  @NonNull
  public final RelativeLayout publicClearTaboo;

  @NonNull
  public final RelativeLayout publicTaboo;

  @NonNull
  public final RelativeLayout recommendation;

  @NonNull
  public final RelativeLayout reportUser;

  @NonNull
  public final RelativeLayout upWall;

  @NonNull
  public final RelativeLayout userMenuBan;

  /**
   * The three TextViews come from tv_down_wall, tv_recommendation and tv_up_wall, looked up last.
   */
  @NonNull
  public final TextView downWallText;

  @NonNull
  public final TextView recommendationText;

  @NonNull
  public final TextView upWallText;

  /**
   * Stores the eighteen views as given without any checks, so callers that skip bind must supply
   * non-null views themselves.
   */
  public RoomUserMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView downWallNew, @NonNull ImageView upWallNew,
      @NonNull RelativeLayout banUserVoice, @NonNull RelativeLayout cancel,
      @NonNull RelativeLayout downWall, @NonNull RelativeLayout kickRoom,
      @NonNull RelativeLayout openUserVoice, @NonNull RelativeLayout publicClearTaboo,
      @NonNull RelativeLayout publicTaboo, @NonNull RelativeLayout recommendation,
      @NonNull RelativeLayout reportUser, @NonNull RelativeLayout upWall,
      @NonNull RelativeLayout userMenuBan, @NonNull TextView downWallText,
      @NonNull TextView recommendationText, @NonNull TextView upWallText) {
    this.rootView = rootView;
    this.container = container;
    this.downWallNew = downWallNew;
    this.upWallNew = upWallNew;
    this.banUserVoice = banUserVoice;
    this.cancel = cancel;
    this.downWall = downWall;
    this.kickRoom = kickRoom;
    this.openUserVoice = openUserVoice;
    this.publicClearTaboo = publicClearTaboo;
    this.publicTaboo = publicTaboo;
    this.recommendation = recommendation;
    this.reportUser = reportUser;
    this.upWall = upWall;
    this.userMenuBan = userMenuBan;
    this.downWallText = downWallText;
    this.recommendationText = recommendationText;
    this.upWallText = upWallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root; container returns the same instance.
    return rootView;
  }

  @NonNull
  public static RoomUserMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_user_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so on break it names the first failure in this order.
    // For example, if both rl_kick_room and tv_up_wall are absent, checking stops at rl_kick_room
    // and only that ID is reported.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than the missing-ID message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_downwall_new;
      ImageView downWallNew = ViewBindings.findChildViewById(rootView, id);
      if (downWallNew == null) {
        break missingId;
      }

      id = R.id.iv_upwall_new1;
      ImageView upWallNew = ViewBindings.findChildViewById(rootView, id);
      if (upWallNew == null) {
        break missingId;
      }

      id = R.id.rl_ban_user_voice;
      RelativeLayout banUserVoice = ViewBindings.findChildViewById(rootView, id);
      if (banUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rl_down_wall;
      RelativeLayout downWall = ViewBindings.findChildViewById(rootView, id);
      if (downWall == null) {
        break missingId;
      }

      id = R.id.rl_kick_room;
      RelativeLayout kickRoom = ViewBindings.findChildViewById(rootView, id);
      if (kickRoom == null) {
        break missingId;
      }

      id = R.id.rl_open_user_voice;
      RelativeLayout openUserVoice = ViewBindings.findChildViewById(rootView, id);
      if (openUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_public_clear_taboo;
      RelativeLayout publicClearTaboo = ViewBindings.findChildViewById(rootView, id);
      if (publicClearTaboo == null) {
        break missingId;
      }

      id = R.id.rl_public_taboo;
      RelativeLayout publicTaboo = ViewBindings.findChildViewById(rootView, id);
      if (publicTaboo == null) {
        break missingId;
      }

      id = R.id.rl_recommendation;
      RelativeLayout recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.rl_report_user;
      RelativeLayout reportUser = ViewBindings.findChildViewById(rootView, id);
      if (reportUser == null) {
        break missingId;
      }

      id = R.id.rl_up_wall;
      RelativeLayout upWall = ViewBindings.findChildViewById(rootView, id);
      if (upWall == null) {
        break missingId;
      }

      id = R.id.rl_user_menu_ban;
      RelativeLayout userMenuBan = ViewBindings.findChildViewById(rootView, id);
      if (userMenuBan == null) {
        break missingId;
      }

      id = R.id.tv_down_wall;
      TextView downWallText = ViewBindings.findChildViewById(rootView, id);
      if (downWallText == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView recommendationText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationText == null) {
        break missingId;
      }

      id = R.id.tv_up_wall;
      TextView upWallText = ViewBindings.findChildViewById(rootView, id);
      if (upWallText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; rootView is passed twice, as the root and
      // as container.
      return new RoomUserMoreMenuBinding((LinearLayout) rootView, container, downWallNew, upWallNew,
          banUserVoice, cancel, downWall, kickRoom, openUserVoice, publicClearTaboo, publicTaboo,
          recommendation, reportUser, upWall, userMenuBan, downWallText, recommendationText,
          upWallText);
    }
    // Resolves the integer ID to its resource name, e.g. com.branebex.kuoquan:id/rl_cancel, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; views already found are discarded with the aborted
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
