package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.BigImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.activity_pic_crop
 */
public final class PicCropBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView ivBack;

  @o0_2
  public final BigImageView picView;

  @o0_2
  public final TextView tvFinish;

  public PicCropBinding(@o0_2 FrameLayout rootView,
      @o0_2 ImageView ivBack, @o0_2 BigImageView picView, @o0_2 TextView tvFinish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.picView = picView;
    this.tvFinish = tvFinish;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up ivBack, picView and tvFinish in that order. The first one not found stops binding,
   * and its resource name goes into the NullPointerException.
   */
  @o0_2
  public static PicCropBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pic_view;
      BigImageView picView = d_2.a(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = d_2.a(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new PicCropBinding((FrameLayout) rootView, ivBack, picView, tvFinish);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static PicCropBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @o0_2
  public static PicCropBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
