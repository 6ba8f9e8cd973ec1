/*
 * Binds the item_room_fans layout, a RelativeLayout root with twelve child views. These are a
 * relationship frame, three text views whose ids start with id_, a NiceImageView picture, a sex
 * icon, a city row with its text, a FontTextView name, signature and state texts, and a background
 * view. inflate builds the tree and passes it to bind. bind looks up the twelve children by id in
 * a fixed order and builds the object only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ItemRoomFansBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRelationship;

  /**
   * Bound from R.id.id_tv_cp, because the field drops the id_ prefix. Search the layout for
   * id_tv_cp, not tv_cp, when changing it; the same holds for tvRecombine and tvYourCp.
   */
  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvRecombine;

  @NonNull
  public final TextView tvYourCp;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View vBg;

  /**
   * Thirteen parameters, with several TextViews in a row. bind passes them in the exact order of
   * this list, and a swap between two TextViews would compile but bind the wrong views.
   */
  public ItemRoomFansBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRelationship, @NonNull TextView tvCp, @NonNull TextView tvRecombine,
      @NonNull TextView tvYourCp, @NonNull NiceImageView ivPic, @NonNull ImageView ivSex,
      @NonNull LinearLayout llCity, @NonNull TextView tvCity, @NonNull FontTextView tvName,
      @NonNull TextView tvPersonalSignature, @NonNull TextView tvState, @NonNull View vBg) {
    this.rootView = rootView;
    this.flRelationship = flRelationship;
    this.tvCp = tvCp;
    this.tvRecombine = tvRecombine;
    this.tvYourCp = tvYourCp;
    this.ivPic = ivPic;
    this.ivSex = ivSex;
    this.llCity = llCity;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvState = tvState;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. addView attaches the root only when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.item_room_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomFansBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_relationship;
      FrameLayout flRelationship = ViewBindings.findChildViewById(rootView, id);
      if (flRelationship == null) {
        break missingId;
      }

      // The id_ ids are looked up like the rest; any missing one ends bind with its full resource
      // name in the message.
      id = R.id.id_tv_cp;
      TextView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.id_tv_recombine;
      TextView tvRecombine = ViewBindings.findChildViewById(rootView, id);
      if (tvRecombine == null) {
        break missingId;
      }

      id = R.id.id_tv_your_cp;
      TextView tvYourCp = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCp == null) {
        break missingId;
      }

      // iv_pic here must be a NiceImageView. The same id holds other image classes in other
      // layouts, which works because each bind searches only the tree under its own rootView.
      id = R.id.iv_pic;
      NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_signature;
      TextView tvPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSignature == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // v_bg is typed as plain View, so any view class with that id satisfies the lookup.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast of rootView to RelativeLayout throws
      // ClassCastException for any other root type.
      return new ItemRoomFansBinding((RelativeLayout) rootView, flRelationship, tvCp, tvRecombine,
          tvYourCp, ivPic, ivSex, llCity, tvCity, tvName, tvPersonalSignature, tvState, vBg);
    }
    // For example, a tree lacking ll_city but holding everything before it leaves id at
    // R.id.ll_city, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
