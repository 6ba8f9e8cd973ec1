/*
 * Binds the dialog_openlucky layout, a RelativeLayout root with three image views and two text
 * views. Both inflate overloads end in bind. bind finds the five children in order and returns the
 * binding only when all exist. Otherwise it throws a NullPointerException naming the first id that
 * had no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenLuckyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivImgWeal1;

  @NonNull
  public final ImageView ivImgWeal2;

  @NonNull
  public final ImageView ivLuckyCommit;

  @NonNull
  public final TextView tvWealTitle1;

  @NonNull
  public final TextView tvWealTitle2;

  public OpenLuckyDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImgWeal1,
      @NonNull ImageView ivImgWeal2, @NonNull ImageView ivLuckyCommit,
      @NonNull TextView tvWealTitle1, @NonNull TextView tvWealTitle2) {
    this.root = root;
    this.ivImgWeal1 = ivImgWeal1;
    this.ivImgWeal2 = ivImgWeal2;
    this.ivLuckyCommit = ivLuckyCommit;
    this.tvWealTitle1 = tvWealTitle1;
    this.tvWealTitle2 = tvWealTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenLuckyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params, so it can serve as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLuckyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so afterwards when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_openlucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLuckyDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The image lookups run before the title lookups. For example, with iv_img_weal1 present and
    // iv_img_weal2 absent, the block is left at the second lookup and the message names
    // iv_img_weal2, even if later ids are also missing.
    missingId: {
      id = R.id.iv_img_weal1;
      ImageView ivImgWeal1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgWeal1 == null) {
        break missingId;
      }

      id = R.id.iv_img_weal2;
      ImageView ivImgWeal2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgWeal2 == null) {
        break missingId;
      }

      id = R.id.iv_lucky_commit;
      // iv_lucky_commit must be an ImageView, since the cast runs on the found view before the
      // null check.
      ImageView ivLuckyCommit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyCommit == null) {
        break missingId;
      }

      id = R.id.tv_weal_title1;
      TextView tvWealTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWealTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_weal_title2;
      TextView tvWealTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWealTitle2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new OpenLuckyDialogBinding((RelativeLayout) rootView, ivImgWeal1, ivImgWeal2,
          ivLuckyCommit, tvWealTitle1, tvWealTitle2);
    }
    // Names the first unresolved id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
