package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds option_menu_dialog. bind returns an instance only when all 6 child views are found, so
 * every field is non-null.
 */
public final class OptionMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTop;

  @NonNull
  public final TextView tvItemSecond;

  @NonNull
  public final TextView tvItemThird;

  @NonNull
  public final TextView tvItemFourth;

  @NonNull
  public final TextView tvItemFifth;

  @NonNull
  public final TextView tvClear;

  private OptionMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTop,
      @NonNull TextView tvItemSecond, @NonNull TextView tvItemThird, @NonNull TextView tvItemFourth,
      @NonNull TextView tvItemFifth, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.tvItemTop = tvItemTop;
    this.tvItemSecond = tvItemSecond;
    this.tvItemThird = tvItemThird;
    this.tvItemFourth = tvItemFourth;
    this.tvItemFifth = tvItemFifth;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_top;
      TextView tvItemTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTop == null) {
        break missingId;
      }

      id = R.id.tv_item_second;
      TextView tvItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_third;
      TextView tvItemThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThird == null) {
        break missingId;
      }

      id = R.id.tv_item_fourth;
      TextView tvItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourth == null) {
        break missingId;
      }

      id = R.id.tv_item_fifth;
      TextView tvItemFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFifth == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      return new OptionMenuDialogBinding((LinearLayout) rootView, tvItemTop, tvItemSecond,
          tvItemThird, tvItemFourth, tvItemFifth, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
