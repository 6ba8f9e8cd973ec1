/*
 * Holds typed references to the three required children of the pop_chat_item_menu layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, and callers holding an already
 * inflated root may call bind directly. bind either returns an instance with every field set or
 * throws, so no half-bound instance is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ChatItemMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout copyContent;

  @NonNull
  public final LinearLayout withdraw;

  @NonNull
  public final TextView delete;

  public ChatItemMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout copyContent,
      @NonNull LinearLayout withdraw, @NonNull TextView delete) {
    this.rootView = rootView;
    this.copyContent = copyContent;
    this.withdraw = withdraw;
    this.delete = delete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_chat_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.ll_copy_content;
      LinearLayout copyContent = ViewBindings.findChildViewById(rootView, id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The cast holds only if the root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ChatItemMenuBinding((FrameLayout) rootView, copyContent, withdraw, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
