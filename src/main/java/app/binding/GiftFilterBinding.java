package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds gift_filter. bind returns an instance only when all 4 child views are found, so every
 * field is non-null.
 */
public final class GiftFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llSelectCondition;

  @NonNull
  public final ImageView ivSelectCondition;

  @NonNull
  public final ImageView ivSelectAll;

  private GiftFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelectAll,
      @NonNull LinearLayout llSelectCondition, @NonNull ImageView ivSelectCondition,
      @NonNull ImageView ivSelectAll) {
    this.rootView = rootView;
    this.llSelectAll = llSelectAll;
    this.llSelectCondition = llSelectCondition;
    this.ivSelectCondition = ivSelectCondition;
    this.ivSelectAll = ivSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_select_condition;
      LinearLayout llSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCondition == null) {
        break missingId;
      }

      id = R.id.iv_select_condition;
      ImageView ivSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCondition == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      return new GiftFilterBinding((LinearLayout) rootView, llSelectAll, llSelectCondition,
          ivSelectCondition, ivSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
