/*
 * Binds the wall search item layout to typed fields. inflate creates the layout and hands the root
 * to bind, which checks ten children in a fixed order. bind stops at the first missing child with
 * a NullPointerException naming its id. When all ten are present, the root is cast to
 * RelativeLayout and the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class UpWallSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout ftContentDesc;

  @NonNull
  public final NiceImageView ivHead;

  @NonNull
  public final SexImageView ivSex;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View tvButtomUp;

  /**
   * Also plain View; bind only checks that it is present under the root.
   */
  @NonNull
  public final View tvButtomUpPre;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Arguments are stored as given; bind passes them in its lookup order, which matches this list.
   */
  public UpWallSearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout ftContentDesc, @NonNull NiceImageView ivHead, @NonNull SexImageView ivSex,
      @NonNull View tvButtomUp, @NonNull View tvButtomUpPre, @NonNull TextView tvContentDesc,
      @NonNull TextView tvLocation, @NonNull FontTextView tvName, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ftContentDesc = ftContentDesc;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvButtomUp = tvButtomUp;
    this.tvButtomUpPre = tvButtomUpPre;
    this.tvContentDesc = tvContentDesc;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpWallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpWallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_up_wall_search, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpWallSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so the error reports the one that broke out; for
    // example, if tv_buttom_up is missing, the four children after it are never looked up and the
    // message names tv_buttom_up.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ft_content_desc;
      LinearLayout ftContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftContentDesc == null) {
        break missingId;
      }

      id = R.id.iv_head;
      NiceImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_buttom_up;
      // Assigning to View does no narrowing cast, so this check fails only when the id is absent.
      View tvButtomUp = ViewBindings.findChildViewById(rootView, id);
      if (tvButtomUp == null) {
        break missingId;
      }

      id = R.id.tv_buttom_up_pre;
      View tvButtomUpPre = ViewBindings.findChildViewById(rootView, id);
      if (tvButtomUpPre == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the root cast can still throw
      // ClassCastException if the root is not a RelativeLayout.
      return new UpWallSearchBinding((RelativeLayout) rootView, flContent, ftContentDesc, ivHead,
          ivSex, tvButtomUp, tvButtomUpPre, tvContentDesc, tvLocation, tvName, tvUserId);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
