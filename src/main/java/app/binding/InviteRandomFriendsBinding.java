package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branebex.kuoquan.lantaren.view.WaveView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds invite_random_friends. bind returns an instance only when all 7 child views are found,
 * so every field is non-null.
 */
public final class InviteRandomFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loginNotifyLayout;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final WaveView friendsList;

  @NonNull
  public final ImageView ownerAvatar;

  @NonNull
  public final TextView ownerName;

  private InviteRandomFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loginNotifyLayout, @NonNull ImageView notifyIcon,
      @NonNull TextView confirmButton, @NonNull TextView cancelButton,
      @NonNull WaveView friendsList, @NonNull ImageView ownerAvatar,
      @NonNull TextView ownerName) {
    this.rootView = rootView;
    this.loginNotifyLayout = loginNotifyLayout;
    this.notifyIcon = notifyIcon;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.friendsList = friendsList;
    this.ownerAvatar = ownerAvatar;
    this.ownerName = ownerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRandomFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRandomFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_random_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRandomFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_login_notify;
      FrameLayout loginNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginNotifyLayout == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.friends_list;
      WaveView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.owner_avatar;
      ImageView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      return new InviteRandomFriendsBinding((LinearLayout) rootView, loginNotifyLayout, notifyIcon,
          confirmButton, cancelButton, friendsList, ownerAvatar, ownerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
