/*
 * Binds the gift item layout. inflate creates it from R.layout.item_content_gift_simple, and bind
 * collects its icon and two text views, failing at once if any is absent. The resulting object
 * only holds references and sets no content on them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/** Binding for item_content_gift_simple.xml */
public final class GiftSimpleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  public GiftSimpleBinding(@NonNull FrameLayout root, @NonNull ImageView giftIcon,
      @NonNull TextView nameText, @NonNull TextView numberText) {
    this.root = root;
    this.giftIcon = giftIcon;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, so bind
    // sees the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_content_gift_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_gift_icon, tv_name, tv_num; the first null breaks out with id
    // still set to that view's id for the message.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout, matching the type of the root field.
      return new GiftSimpleBinding((FrameLayout) rootView, giftIcon, nameText, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
