/*
 * Holds typed references to the dialog_room_online_refresh layout: five TextViews (cancel,
 * confirm, pay number, subtitle and title) and a LinearLayoutCompat, all under a ConstraintLayout
 * root. Callers obtain an instance from inflate, which inflates the layout and passes it to bind,
 * or from bind on an existing view. bind checks six ids in a fixed order and builds the binding
 * only when every one of them resolves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomOnlineRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Found under R.id.view_confirm, which is a different id from the text_confirm id of the confirm
   * TextView.
   */
  @NonNull
  public final LinearLayoutCompat confirmContainer;

  public RoomOnlineRefreshBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView payNum, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull LinearLayoutCompat confirmContainer) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.payNum = payNum;
    this.subTitle = subTitle;
    this.title = title;
    this.confirmContainer = confirmContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomOnlineRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when attachToParent is true, the root is appended
    // with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_room_online_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineRefreshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives all six checks one exit: breaking out skips the constructor and lands on the
    // throw with id left at the lookup that failed, for example text_pay_num when only that view
    // is absent.
    missingId: {
      id = R.id.text_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.text_pay_num;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      LinearLayoutCompat confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      return new RoomOnlineRefreshBinding((ConstraintLayout) rootView, cancel, confirm, payNum,
          subTitle, title, confirmContainer);
    }
    // The message carries the full package:type/entry resource name of the missing id rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
