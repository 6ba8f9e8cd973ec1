/*
 * Wraps one inflated item_accompany_time_content layout as a set of typed, non-null view
 * references. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which looks up all eighteen child views by ID. It
 * builds the binding only when every view is found. A single missing view aborts construction with
 * a NullPointerException naming that view's resource, so no binding with a null field is ever
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * always points at the views of the one root it was built from.
 */
public final class AccompanyTimeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRelationship;

  @NonNull
  public final FrameLayout flNo;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRecombine;

  @NonNull
  public final TextView tvYourCp;

  @NonNull
  public final NiceImageView picImage;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final LinearLayout topHeaderLayout;

  @NonNull
  public final TextView accompanyTimeText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView complexContentText;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View selectButtonView;

  /**
   * Stores the given views as they are, without checking them or their relation to rootView; only
   * the bind path guarantees they are non-null descendants of the root.
   */
  public AccompanyTimeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRelationship, @NonNull FrameLayout flNo, @NonNull ImageView ivNo,
      @NonNull TextView tvCp, @NonNull TextView tvNo, @NonNull TextView tvRecombine,
      @NonNull TextView tvYourCp, @NonNull NiceImageView picImage, @NonNull ImageView sexIcon,
      @NonNull LinearLayout cityLayout, @NonNull LinearLayout topHeaderLayout,
      @NonNull TextView accompanyTimeText, @NonNull TextView cityText,
      @NonNull TextView complexContentText, @NonNull FontTextView nameText,
      @NonNull TextView stateText, @NonNull View backgroundView, @NonNull View selectButtonView) {
    this.rootView = rootView;
    this.flRelationship = flRelationship;
    this.flNo = flNo;
    this.ivNo = ivNo;
    this.tvCp = tvCp;
    this.tvNo = tvNo;
    this.tvRecombine = tvRecombine;
    this.tvYourCp = tvYourCp;
    this.picImage = picImage;
    this.sexIcon = sexIcon;
    this.cityLayout = cityLayout;
    this.topHeaderLayout = topHeaderLayout;
    this.accompanyTimeText = accompanyTimeText;
    this.cityText = cityText;
    this.complexContentText = complexContentText;
    this.nameText = nameText;
    this.stateText = stateText;
    this.backgroundView = backgroundView;
    this.selectButtonView = selectButtonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccompanyTimeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccompanyTimeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value as the inflated root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_accompany_time_content, parent, false);
    // Attaching is done by hand; parent must be non-null when attachToParent is true, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AccompanyTimeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break is the only way past this block to the throw below; a complete set of views returns
    // from inside it.
    missingId: {
      id = R.id.fl_relationship;
      // A null result means no descendant carries this ID; a view with the ID but of another class
      // fails at this assignment with ClassCastException instead.
      FrameLayout flRelationship = ViewBindings.findChildViewById(rootView, R.id.fl_relationship);
      if (flRelationship == null) {
        break missingId;
      }

      id = R.id.id_fl_no;
      FrameLayout flNo = ViewBindings.findChildViewById(rootView, R.id.id_fl_no);
      if (flNo == null) {
        break missingId;
      }

      id = R.id.id_iv_no;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, R.id.id_iv_no);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.id_tv_cp;
      TextView tvCp = ViewBindings.findChildViewById(rootView, R.id.id_tv_cp);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.id_tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, R.id.id_tv_no);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.id_tv_recombine;
      TextView tvRecombine = ViewBindings.findChildViewById(rootView, R.id.id_tv_recombine);
      if (tvRecombine == null) {
        break missingId;
      }

      id = R.id.id_tv_your_cp;
      TextView tvYourCp = ViewBindings.findChildViewById(rootView, R.id.id_tv_your_cp);
      if (tvYourCp == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView picImage = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, R.id.iv_sex);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, R.id.ll_city);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_header;
      LinearLayout topHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.ll_top_header);
      if (topHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_accompany_time;
      TextView accompanyTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_accompany_time);
      if (accompanyTimeText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, R.id.tv_city);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_complex_content;
      TextView complexContentText = ViewBindings.findChildViewById(rootView, R.id.tv_complex_content);
      if (complexContentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, R.id.v_bg);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.v_select_buttom;
      View selectButtonView = ViewBindings.findChildViewById(rootView, R.id.v_select_buttom);
      if (selectButtonView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new AccompanyTimeContentBinding((RelativeLayout) rootView, flRelationship, flNo, ivNo,
          tvCp, tvNo, tvRecombine, tvYourCp, picImage, sexIcon, cityLayout, topHeaderLayout,
          accompanyTimeText, cityText, complexContentText, nameText, stateText, backgroundView,
          selectButtonView);
    }
    // id still holds the ID assigned just before the break, which is the view not found;
    // getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
