/*
 * Binds the dialog_common_tip layout: six TextViews under a LinearLayout root. bind resolves
 * text_line1 to text_line4, then tv_confirm and tv_title, in that order. It stops at the first one
 * not found and throws a NullPointerException carrying that resource name; otherwise it hands
 * every view to the constructor. Both inflate overloads route through bind, so a binding never
 * holds a view that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView inviteesTextDown;

  @NonNull
  public final TextView inviteesTextUp;

  @NonNull
  public final TextView inviteesTextWeek;

  @NonNull
  public final TextView rewardTextDown;

  @NonNull
  public final TextView title;

  /**
   * All six views share the TextView type, so the compiler cannot catch swapped arguments; bind
   * passes them by position as text_line1 to inviteesTextDown, text_line2 to inviteesTextUp,
   * text_line3 to inviteesTextWeek, text_line4 to rewardTextDown, then confirm and title.
   */
  public DialogCommonTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteesTextDown, @NonNull TextView inviteesTextUp,
      @NonNull TextView inviteesTextWeek, @NonNull TextView rewardTextDown,
      @NonNull TextView confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inviteesTextDown = inviteesTextDown;
    this.inviteesTextUp = inviteesTextUp;
    this.inviteesTextWeek = inviteesTextWeek;
    this.rewardTextDown = rewardTextDown;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout params are generated for it; attaching happens
    // separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups run top to bottom; if, for example, text_line3 and tv_title were both absent, the
      // exception would name text_line3, because the block exits at the first null.
      id = R.id.text_line1;
      TextView inviteesTextDown = ViewBindings.findChildViewById(rootView, id);
      if (inviteesTextDown == null) {
        break missingId;
      }

      id = R.id.text_line2;
      TextView inviteesTextUp = ViewBindings.findChildViewById(rootView, id);
      if (inviteesTextUp == null) {
        break missingId;
      }

      id = R.id.text_line3;
      TextView inviteesTextWeek = ViewBindings.findChildViewById(rootView, id);
      if (inviteesTextWeek == null) {
        break missingId;
      }

      id = R.id.text_line4;
      TextView rewardTextDown = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextDown == null) {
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

      return new DialogCommonTipBinding((LinearLayout) rootView, inviteesTextDown,
          inviteesTextUp, inviteesTextWeek, rewardTextDown, confirm, title);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
