/*
 * Binds the item_search_user_result row, a RelativeLayout root holding an avatar, a sex icon, an
 * active-time label, a name view and an extra-info view, to typed fields. Each inflate overload
 * builds the view tree and passes its root to bind. bind finds every child by id in a fixed order
 * and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

public final class SearchUserResultItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names differ from the layout ids: avatar comes from iv_pic, sexIcon from iv_sex,
   * activeTime from tv_active_time, userName from tv_name, and userInfoExtra from
   * tv_user_info_extra.
   */
  @NonNull
  public final UserPicView avatar;

  @NonNull
  public final SexImageView sexIcon;

  @NonNull
  public final TextViewDrawable activeTime;

  @NonNull
  public final UserNameView userName;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  public SearchUserResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView avatar, @NonNull SexImageView sexIcon,
      @NonNull TextViewDrawable activeTime, @NonNull UserNameView userName,
      @NonNull UserInfoExtraView userInfoExtra) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.sexIcon = sexIcon;
    this.activeTime = activeTime;
    this.userName = userName;
    this.userInfoExtra = userInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the inflated row itself. With true it
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_search_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserResultItemBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their subtrees, not the root itself. If
    // rootView is not a ViewGroup, the first lookup already fails, and iv_pic is reported missing.
    missingId: {
      id = R.id.iv_pic;
      UserPicView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      // The result type is inferred from the assignment. If the layout element at tv_active_time
      // is not a TextViewDrawable, this line fails with ClassCastException rather than the
      // missing-view error.
      TextViewDrawable activeTime = ViewBindings.findChildViewById(rootView, id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView userInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (userInfoExtra == null) {
        break missingId;
      }

      // The cast relies on bind receiving this layout's root. inflate guarantees that, and direct
      // callers of bind must guarantee it themselves.
      return new SearchUserResultItemBinding((RelativeLayout) rootView, avatar, sexIcon,
          activeTime, userName, userInfoExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
