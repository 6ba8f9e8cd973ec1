/*
 * Gives typed access to the views of the view_cp_num layout: an image, an SVGA animation view and
 * a text label. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each child by id in turn and either returns a filled binding or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

public final class CpNumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivCpNum;

  @NonNull
  public final SVGAImageView svgaCpNum;

  @NonNull
  public final TextView tvCpNum;

  public CpNumBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull ImageView ivCpNum, @NonNull SVGAImageView svgaCpNum, @NonNull TextView tvCpNum) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivCpNum = ivCpNum;
    this.svgaCpNum = svgaCpNum;
    this.tvCpNum = tvCpNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root itself only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_cp_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpNumBinding bind(@NonNull View rootView) {
    // contentContainer is not looked up: it is the root cast to FrameLayout. A root of another
    // type throws ClassCastException before any child lookup runs.
    FrameLayout contentContainer = (FrameLayout) rootView;

    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_cp_num;
      ImageView ivCpNum = ViewBindings.findChildViewById(rootView, id);
      if (ivCpNum == null) {
        break missingId;
      }

      id = R.id.svga_cp_num;
      SVGAImageView svgaCpNum = ViewBindings.findChildViewById(rootView, id);
      if (svgaCpNum == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView tvCpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpNum == null) {
        break missingId;
      }

      return new CpNumBinding((FrameLayout) rootView, contentContainer, ivCpNum, svgaCpNum,
          tvCpNum);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if iv_cp_num is present but svga_cp_num is absent, the message names svga_cp_num and
    // tv_cp_num is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
