/*
 * Binds the head_recommend_user layout. inflate builds the tree and passes it to bind, which
 * resolves five children by ID into typed fields and returns a binding, or throws
 * NullPointerException naming the first ID not found. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class HeadRecommendUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.id_up_contacts_open. Field names here differ from their IDs: for example,
   * helpLayout comes from R.id.ll_contans_help and settingLayout from R.id.rl_setting.
   */
  @NonNull
  public final TextView upContactsOpen;

  @NonNull
  public final ImageView contactsClear;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final RelativeLayout settingLayout;

  public HeadRecommendUserBinding(@NonNull LinearLayout rootView, @NonNull TextView upContactsOpen,
      @NonNull ImageView contactsClear, @NonNull ImageView settingIcon,
      @NonNull LinearLayout helpLayout, @NonNull RelativeLayout settingLayout) {
    this.rootView = rootView;
    this.upContactsOpen = upContactsOpen;
    this.contactsClear = contactsClear;
    this.settingIcon = settingIcon;
    this.helpLayout = helpLayout;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to shape the root's LayoutParams. Attaching happens separately below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.head_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecommendUserBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing, because only
      // the first failure is named.
      id = R.id.id_up_contacts_open;
      TextView upContactsOpen = ViewBindings.findChildViewById(rootView, id);
      if (upContactsOpen == null) {
        break missingId;
      }

      id = R.id.iv_contacts_clear;
      ImageView contactsClear = ViewBindings.findChildViewById(rootView, id);
      if (contactsClear == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.ll_contans_help;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout,
      // even after all five children were found.
      return new HeadRecommendUserBinding((LinearLayout) rootView, upContactsOpen, contactsClear,
          settingIcon, helpLayout, settingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
