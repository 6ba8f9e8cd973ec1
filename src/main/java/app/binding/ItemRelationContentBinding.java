/*
 * Wraps a list item layout rooted in a LinearLayout and exposes ten child views as final fields,
 * including an icon, a user picture, a lock image, an inner container and several text views. The
 * inflate overloads inflate item_relation_content and delegate to bind. bind looks up each child
 * by id in order and either builds the instance once all ten are found or throws on the first
 * absent id. Both paths share the same lookup, so an inflated item and a bound existing view fail
 * the same way.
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
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

public final class ItemRelationContentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final ImageView vipLock;

  /**
   * Inner LinearLayout, distinct from rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Declared as TextViewDrawable; a view of another type under tv_active_time would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final TextViewDrawable activeTime;

  @NonNull
  public final TextView cpNum;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final UserNameView userName;

  @NonNull
  public final TextView userTitle;

  public ItemRelationContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull UserPicView userPic, @NonNull ImageView vipLock, @NonNull LinearLayout container,
      @NonNull TextViewDrawable activeTime, @NonNull TextView cpNum, @NonNull TextView friendNum,
      @NonNull TextView title, @NonNull UserNameView userName, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.userPic = userPic;
    this.vipLock = vipLock;
    this.container = container;
    this.activeTime = activeTime;
    this.cpNum = cpNum;
    this.friendNum = friendNum;
    this.title = title;
    this.userName = userName;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the add to parent happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_relation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before looking it up, so the break leaves id on the first failure.
    // For example, without ll_container three lookups pass and the exception names ll_container.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.iv_vip_lock;
      ImageView vipLock = ViewBindings.findChildViewById(rootView, id);
      if (vipLock == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable activeTime = ViewBindings.findChildViewById(rootView, id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView cpNum = ViewBindings.findChildViewById(rootView, id);
      if (cpNum == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      TextView friendNum = ViewBindings.findChildViewById(rootView, id);
      if (friendNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it runs only after all ten children were found.
      return new ItemRelationContentBinding((LinearLayout) rootView, icon, userPic, vipLock,
          container, activeTime, cpNum, friendNum, title, userName, userTitle);
    }
    // Converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
