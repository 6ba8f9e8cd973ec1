package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for dialog_openlucky. bind() requires all five child views and a RelativeLayout root.
 */
public final class OpenLuckyDialogBinding implements c_2 {
  @o0_2
  public final RelativeLayout root;

  @o0_2
  public final ImageView ivImgWeal1;

  @o0_2
  public final ImageView ivImgWeal2;

  @o0_2
  public final ImageView ivLuckyCommit;

  @o0_2
  public final TextView tvWealTitle1;

  @o0_2
  public final TextView tvWealTitle2;

  public OpenLuckyDialogBinding(@o0_2 RelativeLayout root, @o0_2 ImageView ivImgWeal1,
      @o0_2 ImageView ivImgWeal2, @o0_2 ImageView ivLuckyCommit,
      @o0_2 TextView tvWealTitle1, @o0_2 TextView tvWealTitle2) {
    this.root = root;
    this.ivImgWeal1 = ivImgWeal1;
    this.ivImgWeal2 = ivImgWeal2;
    this.ivLuckyCommit = ivLuckyCommit;
    this.tvWealTitle1 = tvWealTitle1;
    this.tvWealTitle2 = tvWealTitle2;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @o0_2
  public static OpenLuckyDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static OpenLuckyDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent; it is attached
    // by hand below when asked.
    View root = inflater.inflate(R.layout.dialog_openlucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static OpenLuckyDialogBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so only that first missing id is
    // reported.
    missingId: {
      id = R.id.iv_img_weal1;
      ImageView ivImgWeal1 = (ImageView) d_2.a(rootView, id);
      if (ivImgWeal1 == null) {
        break missingId;
      }

      id = R.id.iv_img_weal2;
      ImageView ivImgWeal2 = (ImageView) d_2.a(rootView, id);
      if (ivImgWeal2 == null) {
        break missingId;
      }

      id = R.id.iv_lucky_commit;
      ImageView ivLuckyCommit = (ImageView) d_2.a(rootView, id);
      if (ivLuckyCommit == null) {
        break missingId;
      }

      id = R.id.tv_weal_title1;
      TextView tvWealTitle1 = (TextView) d_2.a(rootView, id);
      if (tvWealTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_weal_title2;
      TextView tvWealTitle2 = (TextView) d_2.a(rootView, id);
      if (tvWealTitle2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new OpenLuckyDialogBinding((RelativeLayout) rootView, ivImgWeal1, ivImgWeal2,
          ivLuckyCommit, tvWealTitle1, tvWealTitle2);
    }
    // getResourceName yields "package:type/entry", e.g. "<package>:id/iv_lucky_commit", which ends
    // up in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
