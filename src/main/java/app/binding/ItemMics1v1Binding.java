/*
 * Wraps a single mic slot layout rooted in a RelativeLayout and exposes eleven child views as
 * final fields: image views, a wave view, a user picture, a stroked text, an SVGA player view and
 * a name view. The inflate methods inflate the item_mics_1v1 layout and hand the root to bind.
 * bind fetches each child by id in declaration order and stops at the first absent one, throwing
 * with that id's resource name. Only when all eleven are found does it build the instance, which
 * keeps the same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.MicNameView;
import com.branebex.kuoquan.lantaren.view.WaveView;

public final class ItemMics1v1Binding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final OvalImageView micDefaultPic;

  /**
   * Typed only as View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View micDefaultPicMongolia;

  @NonNull
  public final ImageView micPosition;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final StrokeTextView wealthLevelName;

  @NonNull
  public final SVGAImageView interactiveGiftSvga;

  @NonNull
  public final MicNameView micName;

  public ItemMics1v1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView giftImage,
      @NonNull OvalImageView micDefaultPic, @NonNull View micDefaultPicMongolia,
      @NonNull ImageView micPosition, @NonNull ImageView microphone, @NonNull ImageView mute,
      @NonNull WaveView waveView, @NonNull UserPicView userPic,
      @NonNull StrokeTextView wealthLevelName, @NonNull SVGAImageView interactiveGiftSvga,
      @NonNull MicNameView micName) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.micDefaultPic = micDefaultPic;
    this.micDefaultPicMongolia = micDefaultPicMongolia;
    this.micPosition = micPosition;
    this.microphone = microphone;
    this.mute = mute;
    this.waveView = waveView;
    this.userPic = userPic;
    this.wealthLevelName = wealthLevelName;
    this.interactiveGiftSvga = interactiveGiftSvga;
    this.micName = micName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMics1v1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means inflation applies no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMics1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the add below is conditional and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mics_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMics1v1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first writes its id, so a break leaves id holding the failing one. For example,
    // a layout lacking only id_iv_mute passes five lookups and breaks on the sixth with id equal
    // to R.id.id_iv_mute.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic;
      OvalImageView micDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (micDefaultPic == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic_mongolia;
      // Any view type is accepted for this id, as the field is a plain View.
      View micDefaultPicMongolia = ViewBindings.findChildViewById(rootView, id);
      if (micDefaultPicMongolia == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_position;
      ImageView micPosition = ViewBindings.findChildViewById(rootView, id);
      if (micPosition == null) {
        break missingId;
      }

      id = R.id.id_iv_microphone;
      ImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.id_iv_mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // findChildViewById searches only under this root, so iv_pic needs to be unique just within
      // this layout.
      id = R.id.iv_pic;
      UserPicView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.st_wealth_level_name;
      StrokeTextView wealthLevelName = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelName == null) {
        break missingId;
      }

      id = R.id.svga_interactive_gift;
      SVGAImageView interactiveGiftSvga = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGiftSvga == null) {
        break missingId;
      }

      id = R.id.view_mic_name;
      MicNameView micName = ViewBindings.findChildViewById(rootView, id);
      if (micName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemMics1v1Binding((RelativeLayout) rootView, giftImage, micDefaultPic,
          micDefaultPicMongolia, micPosition, microphone, mute, waveView, userPic, wealthLevelName,
          interactiveGiftSvga, micName);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
