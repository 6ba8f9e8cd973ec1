/*
 * Binds the item_search_user layout, a LinearLayout root with nine required children, several of
 * them custom view types from the app's user-center and common view packages. inflate creates the
 * tree, and bind looks each child up and stores it in a final field. The binding is either
 * complete or not created at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flRelationship;

  @NonNull
  public final TextView idTvCp;

  /**
   * Named with a tv prefix but typed UserNameView. The id_tv_name element must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final TextView idTvRecombine;

  @NonNull
  public final TextView idTvYourCp;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  @NonNull
  public final TextView tvUserid;

  /**
   * Parameter order follows the lookups in bind. Four parameters share the TextView type, so
   * swapping two of them would compile yet wire the wrong view to each field.
   */
  public SearchUserBinding(@NonNull LinearLayout root, @NonNull FrameLayout flRelationship,
      @NonNull TextView idTvCp, @NonNull UserNameView idTvName, @NonNull TextView idTvRecombine,
      @NonNull TextView idTvYourCp, @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
      @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvUserid) {
    this.root = root;
    this.flRelationship = flRelationship;
    this.idTvCp = idTvCp;
    this.idTvName = idTvName;
    this.idTvRecombine = idTvRecombine;
    this.idTvYourCp = idTvYourCp;
    this.ivPic = ivPic;
    this.ivSex = ivSex;
    this.tvUserInfoExtra = tvUserInfoExtra;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent; attaching the returned root is left to the caller.
   */
  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, without attaching, keeps the returned view the inflated
    // LinearLayout rather than parent. The cast in bind needs that.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Nine ids are tried in this order. If iv_pic and tv_userid were both missing, the first five
    // ids pass, id is R.id.iv_pic at the break, and tv_userid goes unreported until iv_pic exists.
    missingId: {
      id = R.id.fl_relationship;
      FrameLayout flRelationship = ViewBindings.findChildViewById(rootView, id);
      if (flRelationship == null) {
        break missingId;
      }

      id = R.id.id_tv_cp;
      TextView idTvCp = ViewBindings.findChildViewById(rootView, id);
      if (idTvCp == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_recombine;
      TextView idTvRecombine = ViewBindings.findChildViewById(rootView, id);
      if (idTvRecombine == null) {
        break missingId;
      }

      id = R.id.id_tv_your_cp;
      TextView idTvYourCp = ViewBindings.findChildViewById(rootView, id);
      if (idTvYourCp == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      return new SearchUserBinding((LinearLayout) rootView, flRelationship, idTvCp, idTvName,
          idTvRecombine, idTvYourCp, ivPic, ivSex, tvUserInfoExtra, tvUserid);
    }
    // Resolves the id to its resource name for the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
