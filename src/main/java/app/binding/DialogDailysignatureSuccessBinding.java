/*
 * Holds typed references to the views of the dialog_dailysignature_success layout: a LinearLayout
 * root, an inner LinearLayout, an image, a FontTextView and several text views. Callers get an
 * instance from inflate, which builds the tree and calls bind, or they call bind on a tree they
 * already have. bind searches the eight children in declared order and throws on the first missing
 * one, so a returned binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * ViewBinding for R.layout.dialog_dailysignature_success
 */
public final class DialogDailysignatureSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FontTextView goodsName;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsPrescription;

  @NonNull
  public final TextView signNotifyContent;

  @NonNull
  public final TextView titleText;

  public DialogDailysignatureSuccessBinding(@NonNull LinearLayout root,
      @NonNull TextView confirmText, @NonNull FontTextView goodsName, @NonNull ImageView goodsPic,
      @NonNull LinearLayout contentLayout, @NonNull TextView goodsCount,
      @NonNull TextView goodsPrescription, @NonNull TextView signNotifyContent,
      @NonNull TextView titleText) {
    this.root = root;
    this.confirmText = confirmText;
    this.goodsName = goodsName;
    this.goodsPic = goodsPic;
    this.contentLayout = contentLayout;
    this.goodsCount = goodsCount;
    this.goodsPrescription = goodsPrescription;
    this.signNotifyContent = signNotifyContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDailysignatureSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order the constructor takes them. id is updated before each one, so
    // the block below can report which lookup failed.
    missingId: {
      id = R.id.id_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The ID is iv_goods_name even though the view is a FontTextView. The lookup goes only by
      // ID, and the generic result is cast to FontTextView on assignment, so a view of another
      // class here throws ClassCastException.
      id = R.id.iv_goods_name;
      FontTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      // contentLayout is a nested LinearLayout found by ID. It is distinct from root, which is the
      // top view itself and is never looked up.
      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_prescription;
      TextView goodsPrescription = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrescription == null) {
        break missingId;
      }

      id = R.id.tv_sign_notify_content;
      TextView signNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (signNotifyContent == null) {
        break missingId;
      }

      // tv_title is a separate ID from those used above. The same name appears in other layouts,
      // but the lookup searches only under this rootView.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all eight children were found. rootView itself is cast to LinearLayout
      // rather than looked up.
      return new DialogDailysignatureSuccessBinding((LinearLayout) rootView, confirmText, goodsName,
          goodsPic, contentLayout, goodsCount, goodsPrescription, signNotifyContent, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDailysignatureSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailysignatureSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the root's XML layout attributes are not
    // turned into LayoutParams. Passing the eventual container keeps them.
    View root = inflater.inflate(R.layout.dialog_dailysignature_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
