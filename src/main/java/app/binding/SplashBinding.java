package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of activity_splash. bind sets the root and all three children or throws.
 */
public final class SplashBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout flAd;

  @o0_2
  public final ImageView ivAdPic;

  @o0_2
  public final TextView tvSkip;

  public SplashBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout flAd,
      @o0_2 ImageView ivAdPic, @o0_2 TextView tvSkip) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivAdPic = ivAdPic;
    this.tvSkip = tvSkip;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SplashBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SplashBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching is done afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SplashBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = d_2.a(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_pic;
      ImageView ivAdPic = d_2.a(rootView, id);
      if (ivAdPic == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = d_2.a(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type.
      return new SplashBinding((FrameLayout) rootView, flAd, ivAdPic, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
