/*
 * Gives typed access to the icon and name views of one list row whose root is a RelativeLayout.
 * Both inflate overloads create the row from its layout and pass it to bind. bind finds id_iv_emoj
 * and then id_tv_emoj_name under the root, and throws naming the first one that is absent, so a
 * returned binding never holds a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView emojIcon;

  @NonNull
  public final TextView emojName;

  public EmojiListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emojIcon,
      @NonNull TextView emojName) {
    this.rootView = rootView;
    this.emojIcon = emojIcon;
    this.emojName = emojName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams. When attachToParent is
    // true, the addView below attaches the row, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_emoj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiListItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_iv_emoj;
      ImageView emojIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojIcon == null) {
        break missingId;
      }

      id = R.id.id_tv_emoj_name;
      TextView emojName = ViewBindings.findChildViewById(rootView, id);
      if (emojName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a missing child is reported first. A wrong root
      // type throws ClassCastException only once both children exist.
      return new EmojiListItemBinding((RelativeLayout) rootView, emojIcon, emojName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
