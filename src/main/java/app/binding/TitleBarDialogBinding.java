/*
 * Binds dialog_title_bar, a LinearLayout-rooted dialog, to its title, cancel and confirm
 * TextViews, two FontTextViews and a plain View. inflate builds the tree without attaching it,
 * adds it to a parent if asked, and calls bind. bind resolves six ids in order and returns the
 * binding, or throws NullPointerException naming the first id it could not find.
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
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class TitleBarDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * descView and subDescView must be FontTextView instances; a plain TextView at tv_desc or
   * tv_sub_desc fails in bind with ClassCastException.
   */
  @NonNull
  public final FontTextView descView;

  @NonNull
  public final FontTextView subDescView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed only as View, so any view class with id v_btn_blank satisfies bind.
   */
  @NonNull
  public final View vBtnBlank;

  public TitleBarDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull FontTextView descView,
      @NonNull FontTextView subDescView, @NonNull TextView titleView, @NonNull View vBtnBlank) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descView = descView;
    this.subDescView = subDescView;
    this.titleView = titleView;
    this.vBtnBlank = vBtnBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView descView = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      FontTextView subDescView = ViewBindings.findChildViewById(rootView, R.id.tv_sub_desc);
      if (subDescView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v_btn_blank;
      // Passes id, which was just set to R.id.v_btn_blank, so this lookup matches the others.
      View vBtnBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBtnBlank == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new TitleBarDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          descView, subDescView, titleView, vBtnBlank);
    }
    // Example: if tv_cancel through tv_title are all found but v_btn_blank is not, id is
    // R.id.v_btn_blank and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
