/*
 * Binds the recent-photos panel layout to typed fields. inflate builds
 * R.layout.include_chat_recent_photos and passes the root to bind. bind looks up eleven child
 * views by id in a fixed order, then returns a binding or throws, naming the first id it could not
 * find. One field, rootContainer, comes from no lookup at all: it is the root itself, so two
 * fields refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class IncludeChatRecentPhotosBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * This is the same object as rootView. bind takes it from the root, not from a child lookup, so
   * it can never be missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ImageView ivPrompt;

  /**
   * The RecyclerView is typed here, so the view under R.id.recycleViewPhotos must be a
   * RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView recycleViewPhotos;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvPhotoAlbum;

  /**
   * This field is filled from R.id.iv_camera, not from an id that matches its name.
   */
  @NonNull
  public final ImageView cameraButton;

  /**
   * Arguments are positional, and several share a type, such as five TextViews and two
   * ConstraintLayouts. Swapping two of them compiles and binds the wrong views. rootView and
   * rootContainer are expected to be the same object.
   */
  public IncludeChatRecentPhotosBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFlash,
      @NonNull ConstraintLayout clBottom, @NonNull RelativeLayout rootContainer,
      @NonNull ConstraintLayout clSend, @NonNull ImageView ivPrompt,
      @NonNull RecyclerView recycleViewPhotos, @NonNull TextView tvAmount,
      @NonNull TextView tvComplete, @NonNull TextView tvEmpty, @NonNull TextView tvFlash,
      @NonNull TextView tvPhotoAlbum, @NonNull ImageView cameraButton) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.clBottom = clBottom;
    this.rootContainer = rootContainer;
    this.clSend = clSend;
    this.ivPrompt = ivPrompt;
    this.recycleViewPhotos = recycleViewPhotos;
    this.tvAmount = tvAmount;
    this.tvComplete = tvComplete;
    this.tvEmpty = tvEmpty;
    this.tvFlash = tvFlash;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.cameraButton = cameraButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatRecentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatRecentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The root is attached below only when
    // attachToParent is true, and a non-null parent is required in that case, because addView
    // would otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.include_chat_recent_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatRecentPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbFlash;
      CheckBox cbFlash = ViewBindings.findChildViewById(rootView, id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a RelativeLayout throws
      // ClassCastException here even when a later child such as clSend is also missing. The cast
      // at the return then repeats on the same object.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.clSend;
      ConstraintLayout clSend = ViewBindings.findChildViewById(rootView, id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.recycleViewPhotos;
      RecyclerView recycleViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPhotos == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // This id is written in snake case, unlike most ids here. The field name tvComplete maps to
      // R.id.tv_complete.
      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvPhotoAlbum;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      // This is the last of the eleven lookups. Past it, every required child has been found.
      id = R.id.iv_camera;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      return new IncludeChatRecentPhotosBinding((RelativeLayout) rootView, cbFlash, clBottom,
          rootContainer, clSend, ivPrompt, recycleViewPhotos, tvAmount, tvComplete, tvEmpty,
          tvFlash, tvPhotoAlbum, cameraButton);
    }
    // If, for example, cbFlash and clBottom exist but tvEmpty is missing, id still holds
    // R.id.tvEmpty, and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
