/*
 * Holds typed references to the views of the item_visitor_info layout: a ConstraintLayout root and
 * ten further fields. The fields include a frame, image views, a custom picture view, a sex
 * indicator view and three text views. inflate builds the tree and calls bind. bind resolves nine
 * children by id in order, stops at the first missing one and throws with its name. contentLayout
 * is not looked up, because bind fills it with the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;

public final class ItemVisitorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always refers to the same object as rootView, since bind sets both from the one root view.
   * Changing one changes what the other shows.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final TextView idTvCp;

  @NonNull
  public final ImageView ivOnRoom;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast. bind accepts
   * any view type under that id.
   */
  @NonNull
  public final View ivOnline;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  public ItemVisitorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flName,
      @NonNull TextView idTvCp, @NonNull ImageView ivOnRoom, @NonNull View ivOnline,
      @NonNull NiceImageView ivPic, @NonNull SexImageView ivSex, @NonNull TextView tvContent,
      @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flName = flName;
    this.idTvCp = idTvCp;
    this.ivOnRoom = ivOnRoom;
    this.ivOnline = ivOnline;
    this.ivPic = ivPic;
    this.ivSex = ivSex;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. parent only contributes layout parameters, and an
    // attach request with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_visitor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast happens inside the labeled block, before any lookup. A root that is not a
      // ConstraintLayout throws ClassCastException before any id check runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The order of lookups decides which id is reported. For example, if both flName and tv_name
      // are absent, only flName is named, because it is checked first.
      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.id_tv_cp;
      TextView idTvCp = ViewBindings.findChildViewById(rootView, id);
      if (idTvCp == null) {
        break missingId;
      }

      id = R.id.iv_on_room;
      ImageView ivOnRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOnRoom == null) {
        break missingId;
      }

      id = R.id.iv_online;
      View ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again and passed together with contentLayout, so both constructor
      // arguments refer to the same root instance.
      return new ItemVisitorInfoBinding((ConstraintLayout) rootView, contentLayout, flName, idTvCp,
          ivOnRoom, ivOnline, ivPic, ivSex, tvContent, tvDes, tvName);
    }
    // On failure, id still holds the id whose lookup returned null. For a missing iv_sex, the
    // message ends with that id's package:id/iv_sex resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
