/*
 * Binds the room mic invitation item layout to typed view fields. Both inflate overloads end in
 * bind, which walks seven required children in a fixed order. If one is missing, bind throws a
 * NullPointerException with the name of the first missing id; otherwise it casts the root to
 * LinearLayout and returns the filled binding. Fields are final and set only in the constructor.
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
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class RoomInviteMicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final TextView idTvInvite;

  @NonNull
  public final TextView idTvLocation;

  /**
   * Typed as FontTextView, so the layout's view with this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FontTextView idTvName;

  @NonNull
  public final TextView idTvOnMic;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final TextView tvUserId;

  public RoomInviteMicBinding(@NonNull LinearLayout rootView, @NonNull UserPicView idIvHead,
      @NonNull TextView idTvInvite, @NonNull TextView idTvLocation, @NonNull FontTextView idTvName,
      @NonNull TextView idTvOnMic, @NonNull SexImageView ivSex, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.idIvHead = idIvHead;
    this.idTvInvite = idTvInvite;
    this.idTvLocation = idTvLocation;
    this.idTvName = idTvName;
    this.idTvOnMic = idTvOnMic;
    this.ivSex = ivSex;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root rather than the parent,
    // which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.item_room_invite_mic, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInviteMicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // On a break, id holds the lookup that failed; for example, a layout missing only tv_user_id
    // passes the first six checks and reports tv_user_id.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_invite;
      TextView idTvInvite = ViewBindings.findChildViewById(rootView, id);
      if (idTvInvite == null) {
        break missingId;
      }

      id = R.id.id_tv_location;
      TextView idTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (idTvLocation == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_on_mic;
      TextView idTvOnMic = ViewBindings.findChildViewById(rootView, id);
      if (idTvOnMic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only after all seven children are found; a root of another type throws
      // ClassCastException at this cast.
      return new RoomInviteMicBinding((LinearLayout) rootView, idIvHead, idTvInvite, idTvLocation,
          idTvName, idTvOnMic, ivSex, tvUserId);
    }
    // Resolves the remaining id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
