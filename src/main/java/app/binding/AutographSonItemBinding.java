/*
 * Bundles the views of the item_son_autograph_dialog layout into one object with typed fields for
 * a RelativeLayout root and five children. Both inflate methods build the layout and pass it to
 * bind, and code that already holds an inflated view can call bind directly. bind looks up each
 * child by id in a fixed order and throws if any child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutographSonItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView autographSonBg;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final ImageView headgearIcon;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final FontTextView tvGoodDay;

  public AutographSonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView autographSonBg, @NonNull TextView goodCount,
      @NonNull ImageView headgearIcon, @NonNull RelativeLayout llContainer,
      @NonNull FontTextView tvGoodDay) {
    this.rootView = rootView;
    this.autographSonBg = autographSonBg;
    this.goodCount = goodCount;
    this.headgearIcon = headgearIcon;
    this.llContainer = llContainer;
    this.tvGoodDay = tvGoodDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutographSonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutographSonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout parameters
    // here, and attaching is done by hand below, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_son_autograph_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutographSonItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path. Each step
    // assigns id just before it searches, so id always holds the id that failed.
    missingId: {
      id = R.id.id_iv_bg_item_autograph_son;
      ImageView autographSonBg = ViewBindings.findChildViewById(rootView, id);
      if (autographSonBg == null) {
        break missingId;
      }

      id = R.id.id_tv_goodCount;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView headgearIcon = ViewBindings.findChildViewById(rootView, id);
      if (headgearIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new AutographSonItemBinding((RelativeLayout) rootView, autographSonBg, goodCount,
          headgearIcon, llContainer, tvGoodDay);
    }
    // This line runs only after a break. The numeric id is turned into its resource name so the
    // message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
