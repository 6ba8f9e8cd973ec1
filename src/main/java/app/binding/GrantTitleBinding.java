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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of activity_grant_title. bind either sets the root and all nine children or
 * throws.
 */
public final class GrantTitleBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TagFlowLayout flowLayout;

  @o0_2
  public final EditText etTitle;

  @o0_2
  public final TextView tvCancelTitle;

  @o0_2
  public final TextView tvGrantTitle;

  @o0_2
  public final TextView tvName;

  @o0_2
  public final TextView tvRandom;

  @o0_2
  public final ImageView ivContentClear;

  @o0_2
  public final BaseToolBar toolbar;

  @o0_2
  public final TextView tvHistoryTitle;

  public GrantTitleBinding(@o0_2 LinearLayout rootView, @o0_2 TagFlowLayout flowLayout,
      @o0_2 EditText etTitle, @o0_2 TextView tvCancelTitle, @o0_2 TextView tvGrantTitle,
      @o0_2 TextView tvName, @o0_2 TextView tvRandom, @o0_2 ImageView ivContentClear,
      @o0_2 BaseToolBar toolbar, @o0_2 TextView tvHistoryTitle) {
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
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static GrantTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GrantTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, with the parent used only for
    // layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_grant_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GrantTitleBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null, so reordering them changes which id is reported when several
    // are missing.
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = d_2.a(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.id_et_title;
      EditText etTitle = d_2.a(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel_title;
      TextView tvCancelTitle = d_2.a(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_grant_title;
      TextView tvGrantTitle = d_2.a(rootView, id);
      if (tvGrantTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView tvName = d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.id_tv_random;
      TextView tvRandom = d_2.a(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = d_2.a(rootView, id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = d_2.a(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new GrantTitleBinding((LinearLayout) rootView, flowLayout, etTitle, tvCancelTitle,
          tvGrantTitle, tvName, tvRandom, ivContentClear, toolbar, tvHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
