/*
 * Wraps a user selection item rooted in a LinearLayout and exposes a relationship frame, a name
 * view, a submit text, a user picture and a user id text as final fields. Both inflate methods
 * inflate item_select_user and end in bind. bind looks up the five children by id in order and
 * throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ItemSelectUserBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout relationship;

  @NonNull
  public final UserNameView name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final TextView userId;

  public ItemSelectUserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout relationship,
      @NonNull UserNameView name, @NonNull TextView submit, @NonNull UserPicView userPic,
      @NonNull TextView userId) {
    this.rootView = rootView;
    this.relationship = relationship;
    this.name = name;
    this.submit = submit;
    this.userPic = userPic;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so breaking leaves the failing one. For example, a layout
    // missing only tv_userid passes four lookups and reports R.id.tv_userid.
    missingId: {
      id = R.id.fl_relationship;
      FrameLayout relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.id_tv_submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The lookup stays within this root, so iv_pic only has to be unique inside this layout.
      id = R.id.iv_pic;
      UserPicView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the children are passed in the constructor's order.
      return new ItemSelectUserBinding((LinearLayout) rootView, relationship, name, submit, userPic,
          userId);
    }
    // The resource name of the failing id makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
