/*
 * Wraps activity_pic_crop: a FrameLayout root holding an ImageView, a BigImageView and a TextView.
 * bind resolves the three children in the order iv_back, pic_view, tv_finish. It stops at the
 * first one that is missing and throws a NullPointerException with that ID's resource name. The
 * inflate overloads inflate the layout, optionally add it to a parent, and return the result of
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.BigImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.activity_pic_crop
 */
public final class PicCropBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BigImageView picView;

  @NonNull
  public final TextView tvFinish;

  public PicCropBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull BigImageView picView, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.picView = picView;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicCropBinding bind(@NonNull View rootView) {
    // Example: if iv_back and pic_view are present but tv_finish is not, id is left at
    // R.id.tv_finish and the exception message ends with its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pic_view;
      // Assigning to a BigImageView casts the found view, so a pic_view of another type throws
      // ClassCastException here.
      BigImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new PicCropBinding((FrameLayout) rootView, ivBack, picView, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PicCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params when it
    // is non-null.
    View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
