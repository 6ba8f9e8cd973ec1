/*
 * Wraps the activity_contact_mic layout so callers reach its six required child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up every child by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactMicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final LinearLayout failedView;

  @NonNull
  public final ImageView ivHideNotOnlineIc;

  @NonNull
  public final LinearLayout llHideNotOnline;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvHideNotOnline;

  public ContactMicBinding(@NonNull LinearLayout root,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @NonNull LinearLayout failedView, @NonNull ImageView ivHideNotOnlineIc,
      @NonNull LinearLayout llHideNotOnline, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvHideNotOnline) {
    this.root = root;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.failedView = failedView;
    this.ivHideNotOnlineIc = ivHideNotOnlineIc;
    this.llHideNotOnline = llHideNotOnline;
    this.toolbar = toolbar;
    this.tvHideNotOnline = tvHideNotOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while attaching stays a separate step. So attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are checked in the listed order, and id is overwritten just before each lookup. For
    // example, if the recycler view is present but failed_view is not, the block exits with id set
    // to R.id.failed_view and the later four ids are never tried.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.failed_view;
      LinearLayout failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.iv_hide_not_online_ic;
      ImageView ivHideNotOnlineIc = ViewBindings.findChildViewById(rootView, id);
      if (ivHideNotOnlineIc == null) {
        break missingId;
      }

      id = R.id.ll_hide_not_online;
      LinearLayout llHideNotOnline = ViewBindings.findChildViewById(rootView, id);
      if (llHideNotOnline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hide_not_online;
      TextView tvHideNotOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvHideNotOnline == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ContactMicBinding((LinearLayout) rootView, easyrecyclerandholderview, failedView,
          ivHideNotOnlineIc, llHideNotOnline, toolbar, tvHideNotOnline);
    }
    // getResourceName maps the numeric id back to its package:id/entry name, so the message ends
    // in something like id/failed_view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
