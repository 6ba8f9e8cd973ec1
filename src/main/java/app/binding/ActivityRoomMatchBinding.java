/*
 * Gives typed access to the views of the activity_room_match layout: two SVGA image views and
 * three text views under a FrameLayout root. The inflate overloads build the view tree and pass it
 * to bind, which checks the five children one after another and fails on the first absent one.
 * Every field is final and set once by the constructor, so a binding describes one fixed view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

/**
 * ViewBinding for R.layout.activity_room_match
 */
public final class ActivityRoomMatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SVGAImageView picImage;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public ActivityRoomMatchBinding(@NonNull FrameLayout root, @NonNull SVGAImageView picImage,
      @NonNull SVGAImageView svgaImage, @NonNull TextView cancelText, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.root = root;
    this.picImage = picImage;
    this.svgaImage = svgaImage;
    this.cancelText = cancelText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: iv_pic, iv_svga, tv_cancel, tv_desc, tv_title. If iv_svga is
    // missing, for example, id still equals R.id.iv_svga at the break, and the later three are
    // never searched.
    missingId: {
      id = R.id.iv_pic;
      SVGAImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a FrameLayout fails
      // here with a ClassCastException rather than with the missing-view message.
      return new ActivityRoomMatchBinding((FrameLayout) rootView, picImage, svgaImage, cancelText,
          descText, titleText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is added to parent by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
