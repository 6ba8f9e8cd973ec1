/*
 * Binds the dialog_head_wear_notify_tip layout under a LinearLayout root: a selection ImageView, a
 * nested LinearLayout and three TextViews. inflate creates the view tree and hands it to bind.
 * bind checks the five child IDs in order and either constructs the binding or throws a
 * NullPointerException naming the first missing ID. References are captured once and stay final.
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

public final class DialogHeadWearNotifyTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView inviteesTextUp;

  @NonNull
  public final LinearLayout llHeadContent;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView title;

  /**
   * The order here is selectIcon, llHeadContent, inviteesTextUp, confirm, title, which matches
   * bind's call rather than the field order; the three trailing TextViews can be swapped silently
   * if positions drift.
   */
  public DialogHeadWearNotifyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectIcon, @NonNull LinearLayout llHeadContent,
      @NonNull TextView inviteesTextUp, @NonNull TextView confirm,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inviteesTextUp = inviteesTextUp;
    this.llHeadContent = llHeadContent;
    this.selectIcon = selectIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadWearNotifyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadWearNotifyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets params for parent; when attachToParent is true
    // it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_head_wear_notify_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadWearNotifyTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The selection icon is checked first, so it is the ID reported when several views are
      // missing.
      id = R.id.iv_wear_head_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      LinearLayout llHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContent == null) {
        break missingId;
      }

      // Here text_line1 fills inviteesTextUp, while the common tip binding feeds the same ID into
      // inviteesTextDown; each lookup resolves only within its own layout.
      id = R.id.text_line1;
      TextView inviteesTextUp = ViewBindings.findChildViewById(rootView, id);
      if (inviteesTextUp == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type raises a
      // ClassCastException here.
      return new DialogHeadWearNotifyTipBinding((LinearLayout) rootView, selectIcon,
          llHeadContent, inviteesTextUp, confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
