/*
 * Wraps the dialog_first_silide_num layout: a RelativeLayout root holding an
 * EasyRecyclerAndHolderView and two ImageViews. bind checks the three child IDs in order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * absent ID. The inflate overloads only inflate the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.dialog_first_silide_num
 */
public final class FirstSlideNumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

  @NonNull
  public final ImageView ivButtom;

  @NonNull
  public final ImageView ivSlideTop;

  public FirstSlideNumBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, @NonNull ImageView ivButtom,
      @NonNull ImageView ivSlideTop) {
    this.rootView = rootView;
    this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
    this.ivButtom = ivButtom;
    this.ivSlideTop = ivSlideTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstSlideNumBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the throw after the block reports the first missing one. For
    // example, if easyrecyclerandholderview is found but iv_buttom is not, the message names
    // iv_buttom and iv_slide_top is never checked.
    int id;
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecyclerAndHolderView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerAndHolderView == null) {
        break missingId;
      }

      id = R.id.iv_buttom;
      ImageView ivButtom = ViewBindings.findChildViewById(rootView, id);
      if (ivButtom == null) {
        break missingId;
      }

      id = R.id.iv_slide_top;
      ImageView ivSlideTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideTop == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the RelativeLayout cast
      // throws ClassCastException if the layout root is of another type.
      return new FirstSlideNumBinding((RelativeLayout) rootView, easyRecyclerAndHolderView,
          ivButtom, ivSlideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FirstSlideNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstSlideNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_silide_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
