/*
 * Holds direct references to the ten views of the activity_grant_title layout: the LinearLayout
 * root plus nine children, among them a TagFlowLayout, an EditText, several text views, an
 * ImageView and a BaseToolBar. Callers get an instance through inflate, which inflates and then
 * hands off to bind, or they call bind on a view they inflated themselves. bind fails fast with a
 * NullPointerException naming the first missing id, so a binding it returns never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GrantTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvGrantTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvHistoryTitle;

  public GrantTitleBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flowLayout,
      @NonNull EditText etTitle, @NonNull TextView tvCancelTitle, @NonNull TextView tvGrantTitle,
      @NonNull TextView tvName, @NonNull TextView tvRandom, @NonNull ImageView ivContentClear,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.etTitle = etTitle;
    this.tvCancelTitle = tvCancelTitle;
    this.tvGrantTitle = tvGrantTitle;
    this.tvName = tvName;
    this.tvRandom = tvRandom;
    this.ivContentClear = ivContentClear;
    this.toolbar = toolbar;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static GrantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent's type
    // without attaching. Attaching happens below only when asked, and it needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_grant_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrantTitleBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still holding
    // that view's id, and later views are not searched. For example, if both id_tv_name and
    // tv_history_title were absent, the error would name only id_tv_name.
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Several ids carry an id_ prefix that the field names drop, so a field such as etTitle maps
      // to id_et_title, not et_title.
      id = R.id.id_et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel_title;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_grant_title;
      TextView tvGrantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.id_tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here even after every child was found.
      return new GrantTitleBinding((LinearLayout) rootView, flowLayout, etTitle, tvCancelTitle,
          tvGrantTitle, tvName, tvRandom, ivContentClear, toolbar, tvHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
