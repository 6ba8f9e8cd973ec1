/*
 * Wraps dialog_background_wear_notify_tip: a LinearLayout root with an ImageView, a nested
 * LinearLayout and three TextViews. bind looks up the five children in order and builds the
 * binding only when each is present; otherwise it throws a NullPointerException naming the first
 * missing ID. Both inflate overloads end in bind, and getRoot returns the outer LinearLayout that
 * bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.dialog_background_wear_notify_tip
 */
public final class WearNotifyTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWearHeadSelect;

  @NonNull
  public final LinearLayout llHeadContent;

  @NonNull
  public final TextView textLine1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public WearNotifyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWearHeadSelect, @NonNull LinearLayout llHeadContent,
      @NonNull TextView textLine1, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWearHeadSelect = ivWearHeadSelect;
    this.llHeadContent = llHeadContent;
    this.textLine1 = textLine1;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearNotifyTipBinding bind(@NonNull View rootView) {
    // Example: with iv_wear_head_select and ll_head_content found but text_line1 missing, id stays
    // at R.id.text_line1 and the block breaks. tv_confirm and tv_title are then never looked up.
    int id;
    missingId: {
      id = R.id.iv_wear_head_select;
      ImageView ivWearHeadSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWearHeadSelect == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      // A LinearLayout found below the root, so it is never the same view as rootView.
      LinearLayout llHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.text_line1;
      TextView textLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textLine1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView runs after all five lookups, so a root of another type
      // throws ClassCastException here.
      return new WearNotifyTipBinding((LinearLayout) rootView, ivWearHeadSelect, llHeadContent,
          textLine1, tvConfirm, tvTitle);
    }
    // Reached only through a break; the int ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WearNotifyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearNotifyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_background_wear_notify_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
