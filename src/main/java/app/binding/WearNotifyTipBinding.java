package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.dialog_background_wear_notify_tip
 */
public final class WearNotifyTipBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView ivWearHeadSelect;

  @o0_2
  public final LinearLayout llHeadContent;

  @o0_2
  public final TextView textLine1;

  @o0_2
  public final TextView tvConfirm;

  @o0_2
  public final TextView tvTitle;

  public WearNotifyTipBinding(@o0_2 LinearLayout rootView,
      @o0_2 ImageView ivWearHeadSelect, @o0_2 LinearLayout llHeadContent,
      @o0_2 TextView textLine1, @o0_2 TextView tvConfirm, @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivWearHeadSelect = ivWearHeadSelect;
    this.llHeadContent = llHeadContent;
    this.textLine1 = textLine1;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first of the five required children that is not found.
   * No partially bound object is returned.
   */
  @o0_2
  public static WearNotifyTipBinding bind(@o0_2 View rootView) {
    // Tracks the id of the current lookup so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.iv_wear_head_select;
      ImageView ivWearHeadSelect = d_2.a(rootView, id);
      if (ivWearHeadSelect == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      LinearLayout llHeadContent = d_2.a(rootView, id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.text_line1;
      TextView textLine1 = d_2.a(rootView, id);
      if (textLine1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = d_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new WearNotifyTipBinding((LinearLayout) rootView, ivWearHeadSelect, llHeadContent,
          textLine1, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static WearNotifyTipBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static WearNotifyTipBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to addView. That call runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_background_wear_notify_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
