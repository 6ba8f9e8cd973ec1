/*
 * Wraps the dialog_flash_prompt layout, a ConstraintLayout holding four TextViews, in typed
 * fields. Both inflate overloads end in bind, which fetches each TextView by id and builds the
 * binding only when every one of them is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class FlashPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView etc;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public FlashPromptBinding(@NonNull ConstraintLayout root, @NonNull TextView content,
      @NonNull TextView etc, @NonNull TextView ok, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.etc = etc;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlashPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the addView below does that
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_flash_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvContent;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches, which is the case the null checks act on.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvEtc;
      TextView etc = ViewBindings.findChildViewById(rootView, id);
      if (etc == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FlashPromptBinding((ConstraintLayout) rootView, content, etc, ok, title);
    }
    // Here id holds the resource id of the view that was not found, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
