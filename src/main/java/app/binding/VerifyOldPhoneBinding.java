/*
 * Binds the verify-old-phone activity layout, whose root FrameLayout is itself the content
 * container. Unlike the lookup-based bindings, bind does no id search: it rejects a null root and
 * then exposes the same view through both rootView and frgContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class VerifyOldPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frgContent;

  public VerifyOldPhoneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frgContent) {
    this.rootView = rootView;
    this.frgContent = frgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOldPhoneBinding bind(@NonNull View rootView) {
    // An explicit check replaces the missing-view path, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the root itself is the content container, so a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout frgContent = (FrameLayout) rootView;

    return new VerifyOldPhoneBinding((FrameLayout) rootView, frgContent);
  }
}
