/*
 * Gives typed access to the dialog_loading layout, whose FrameLayout root must contain one
 * LottieAnimationView. The inflate overloads produce that root and bind looks up the single view,
 * returning the binding or throwing when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationAudio;

  public LoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationAudio) {
    this.rootView = rootView;
    this.animationAudio = animationAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root that bind expects; when attaching is requested,
    // addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, this block either returns the binding or breaks with id still set to
    // animation_audio, which the exception below then names.
    missingId: {
      id = R.id.animation_audio;
      LottieAnimationView animationAudio = ViewBindings.findChildViewById(rootView, id);
      if (animationAudio == null) {
        break missingId;
      }

      return new LoadingDialogBinding((FrameLayout) rootView, animationAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
