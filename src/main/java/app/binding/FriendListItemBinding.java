/*
 * Holds typed references to the views of the friend list item layout, so callers can reach each
 * child without doing their own lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind finds every required child by id and returns the finished binding, whose root is
 * exposed through getRoot. If a child is missing, bind throws a NullPointerException naming that
 * resource, so any binding bind returns has every field non-null.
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
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

public final class FriendListItemBinding implements ViewBinding {
  /**
   * The inflated layout root; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessageState;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final LinearLayout llCpNum;

  @NonNull
  public final LinearLayout llUserTitleName;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextViewDrawable tvActiveTime;

  @NonNull
  public final TextView tvApplyCp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCpNum;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final UserNameView tvName;

  @NonNull
  public final UserNameView tvNewFriend;

  @NonNull
  public final TextView tvReadState;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Only stores the views it is given; in this file the caller is bind, which passes children
   * found under a single root.
   */
  public FriendListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMessageState,
      @NonNull UserPicView ivPic, @NonNull LinearLayout llCpNum,
      @NonNull LinearLayout llUserTitleName, @NonNull RelativeLayout rlContent,
      @NonNull TextViewDrawable tvActiveTime, @NonNull TextView tvApplyCp,
      @NonNull TextView tvContent, @NonNull TextView tvCpNum, @NonNull TextView tvMessageNum,
      @NonNull UserNameView tvName, @NonNull UserNameView tvNewFriend, @NonNull TextView tvReadState,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.ivMessageState = ivMessageState;
    this.ivPic = ivPic;
    this.llCpNum = llCpNum;
    this.llUserTitleName = llUserTitleName;
    this.rlContent = rlContent;
    this.tvActiveTime = tvActiveTime;
    this.tvApplyCp = tvApplyCp;
    this.tvContent = tvContent;
    this.tvCpNum = tvCpNum;
    this.tvMessageNum = tvMessageNum;
    this.tvName = tvName;
    this.tvNewFriend = tvNewFriend;
    this.tvReadState = tvReadState;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; the
    // parent only supplies layout parameters, and any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_friend_list_content, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first child
    // missing in this order; for example, if iv_message_state exists but iv_pic does not, the
    // break at iv_pic leaves id set to R.id.iv_pic.
    missingId: {
      id = R.id.iv_message_state;
      // findChildViewById searches beneath the root, and its generic result takes the type of the
      // local it is assigned to.
      ImageView ivMessageState = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_cp_num;
      LinearLayout llCpNum = ViewBindings.findChildViewById(rootView, id);
      if (llCpNum == null) {
        break missingId;
      }

      id = R.id.ll_user_title_name;
      LinearLayout llUserTitleName = ViewBindings.findChildViewById(rootView, id);
      if (llUserTitleName == null) {
        break missingId;
      }

      // rlContent is the root itself, taken by a cast with no id lookup. Because this cast runs
      // before the remaining lookups, a root of another type throws ClassCastException here even
      // when the later children are present.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_active_time;
      TextViewDrawable tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_cp;
      TextView tvApplyCp = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView tvCpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpNum == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_friend;
      UserNameView tvNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_read_state;
      TextView tvReadState = ViewBindings.findChildViewById(rootView, id);
      if (tvReadState == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and rlContent receive the same object.
      return new FriendListItemBinding((RelativeLayout) rootView, ivMessageState, ivPic, llCpNum,
          llUserTitleName, rlContent, tvActiveTime, tvApplyCp, tvContent, tvCpNum, tvMessageNum,
          tvName, tvNewFriend, tvReadState, tvUserTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, e.g. one ending in id/iv_pic in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
