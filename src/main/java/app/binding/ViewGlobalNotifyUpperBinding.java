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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * Binds view_global_notify_upper. bind returns an instance only when all 6 child views are
 * found, so every field is non-null.
 */
public final class ViewGlobalNotifyUpperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView senderPic;

  @NonNull
  public final OvalImageView receiverPic;

  @NonNull
  public final ImageView background;

  private ViewGlobalNotifyUpperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView giftPic, @NonNull TextView desc,
      @NonNull ImageView senderPic, @NonNull OvalImageView receiverPic,
      @NonNull ImageView background) {
    this.rootView = rootView;
    this.container = container;
    this.giftPic = giftPic;
    this.desc = desc;
    this.senderPic = senderPic;
    this.receiverPic = receiverPic;
    this.background = background;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalNotifyUpperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalNotifyUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_notify_upper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalNotifyUpperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gift_pic;
      ImageView giftPic = ViewBindings.findChildViewById(rootView, id);
      if (giftPic == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.sender_pic;
      ImageView senderPic = ViewBindings.findChildViewById(rootView, id);
      if (senderPic == null) {
        break missingId;
      }

      id = R.id.receiver_pic;
      OvalImageView receiverPic = ViewBindings.findChildViewById(rootView, id);
      if (receiverPic == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new ViewGlobalNotifyUpperBinding((LinearLayout) rootView, container, giftPic, desc,
          senderPic, receiverPic, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
