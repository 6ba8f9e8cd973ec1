/*
 * Binds the item_voice_top_rank layout, a LinearLayout root holding a FrameLayout, a crown
 * ImageView and an OvalImageView head picture. inflate builds the layout and passes it to bind.
 * bind searches for the three children in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceTopRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final OvalImageView ivHead;

  public VoiceTopRankItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivCrown, @NonNull OvalImageView ivHead) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTopRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTopRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is explicit, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_top_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTopRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the three lookups sets id before searching, so a break leaves id at the missing
    // child. For example, if id_fl_head is absent, the crown and head are never searched.
    missingId: {
      id = R.id.id_fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException here.
      return new VoiceTopRankItemBinding((LinearLayout) rootView, flHead, ivCrown, ivHead);
    }
    // This line runs only after a break. The message carries the resource name of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
