/*
 * Binds the item_user_praise_content layout, whose RelativeLayout root holds seven required
 * children: a picture, a sex icon, a vip icon, an active-time view, a praise-count text, a name
 * and an extra-info view. Both inflate overloads end in bind. bind finds the children one at a
 * time in a fixed order and builds the binding only when every lookup succeeds. The first absent
 * child raises a NullPointerException naming its resource. The annotations are written with fully
 * qualified names because the NonNull and Nullable types are not imported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

public final class UserPraiseContentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final UserPicView avatar;

  @androidx.annotation.NonNull
  public final SexImageView sexIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView vipIcon;

  @androidx.annotation.NonNull
  public final TextViewDrawable activeTime;

  @androidx.annotation.NonNull
  public final TextView praiseNum;

  @androidx.annotation.NonNull
  public final FontTextView nameText;

  @androidx.annotation.NonNull
  public final UserInfoExtraView extraInfo;

  /**
   * Stores each view exactly as passed and checks nothing, so only instances made through bind are
   * known to hold non-null fields.
   */
  public UserPraiseContentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull UserPicView ivPic, @androidx.annotation.NonNull SexImageView ivSex,
      @androidx.annotation.NonNull AppCompatImageView ivVipIcon,
      @androidx.annotation.NonNull TextViewDrawable tvActiveTime,
      @androidx.annotation.NonNull TextView tvClickPraiseNum, @androidx.annotation.NonNull FontTextView tvName,
      @androidx.annotation.NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.avatar = ivPic;
    this.sexIcon = ivSex;
    this.vipIcon = ivVipIcon;
    this.activeTime = tvActiveTime;
    this.praiseNum = tvClickPraiseNum;
    this.nameText = tvName;
    this.extraInfo = tvUserInfoExtra;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @androidx.annotation.NonNull
  public static UserPraiseContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root have no parent to produce
    // LayoutParams, so they are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserPraiseContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself, so a given parent only supplies LayoutParams.
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_user_praise_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserPraiseContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing child, id holds the id named in the error.
    int id;
    // Any break leaves the block and skips the return, so the code after the block runs only when
    // a required child is absent.
    missingId: {
      id = R.id.iv_pic;
      // findChildViewById searches below rootView and casts the match to UserPicView, so a view of
      // another class under iv_pic throws a ClassCastException rather than the missing-view error.
      UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // tv_active_time must be a TextViewDrawable, and tv_user_info_extra further down must be a
      // UserInfoExtraView, or the cast inside the lookup fails.
      id = R.id.tv_active_time;
      TextViewDrawable tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_click_praise_num;
      // Because the lookups stop at the first miss, the error names only one id: if
      // tv_click_praise_num and tv_name are both absent, the message names tv_click_praise_num.
      TextView tvClickPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // The cast of the root runs only after all seven children are found, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new UserPraiseContentBinding((RelativeLayout) rootView, ivPic, ivSex, ivVipIcon,
          tvActiveTime, tvClickPraiseNum, tvName, tvUserInfoExtra);
    }
    // id holds the last id set before the break, which is the missing child's id, and
    // getResourceName turns it into its "package:type/entry" text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
