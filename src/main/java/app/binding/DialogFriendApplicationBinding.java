/*
 * Binds the dialog_friendapplication layout: inflate builds the tree and bind finds the avatar
 * view, the cancel and confirm texts and the nickname text, keeping them with the FrameLayout
 * root. Every route to an instance goes through bind, so a binding either holds all four children
 * or is never made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class DialogFriendApplicationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UserPicView avatarView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FontTextView nickNameText;

  public DialogFriendApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull UserPicView avatarView, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull FontTextView nickNameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.nickNameText = nickNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root; parent, if
    // given, shapes its layout params. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_friendapplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendApplicationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each search, so the break leaves it on the first absent view: id_iv_head,
    // then id_tv_cancel, id_tv_confirm and tv_nick_name.
    missingId: {
      id = R.id.id_iv_head;
      // The lookup's return type comes from this local, so a view of another class under
      // id_iv_head throws ClassCastException instead of falling through to the report.
      UserPicView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      FontTextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new DialogFriendApplicationBinding((FrameLayout) rootView, avatarView, cancelText,
          confirmText, nickNameText);
    }
    // getResourceName maps the stored id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
