/*
 * Holds typed references to the views of the dialog_ban_notify layout, so callers need no separate
 * view lookups. Callers get an instance from inflate, which inflates the layout and hands its root
 * to bind, or they call bind directly on a view that is already inflated. bind looks up four
 * required child views in a fixed order and throws a NullPointerException naming the first one
 * that is absent, while the constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class BanNotifyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final TextView timeTitle;

  public BanNotifyDialogBinding(@NonNull RelativeLayout root, @NonNull TextView okButton,
      @NonNull TextView titleId, @NonNull TextView notifyTitle, @NonNull TextView timeTitle) {
    this.root = root;
    this.okButton = okButton;
    this.titleId = titleId;
    this.notifyTitle = notifyTitle;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BanNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes get LayoutParams from it, but
    // attaching is left false and done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ban_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanNotifyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the throw below can name it; for example, if tv_title_notify is absent, okButton and titleId
    // are found and id is left at tv_title_notify.
    missingId: {
      id = R.id.id_tv_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.tv_title_notify;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      return new BanNotifyDialogBinding((RelativeLayout) rootView, okButton, titleId, notifyTitle,
          timeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
