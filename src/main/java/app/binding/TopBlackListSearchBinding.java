/*
 * Binds the top_black_list_search layout, a FrameLayout root holding an EditText and an ImageView.
 * bind checks the EditText first and the ImageView second, so when both are absent only
 * et_search_content is named in the exception. inflate builds the tree and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * ViewBinding for R.layout.top_black_list_search
 */
public final class TopBlackListSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView clearIcon;

  public TopBlackListSearchBinding(@NonNull FrameLayout root, @NonNull EditText searchContent,
      @NonNull ImageView clearIcon) {
    this.root = root;
    this.searchContent = searchContent;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopBlackListSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      // This lookup runs only after the EditText was found. A missing clear icon therefore
      // surfaces only in a layout that still has et_search_content.
      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // Both children were found. The root is cast to FrameLayout unchecked, which throws
      // ClassCastException for any other root type.
      return new TopBlackListSearchBinding((FrameLayout) rootView, searchContent, clearIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopBlackListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while attaching stays under the
    // caller's control through attachToParent.
    View root = inflater.inflate(R.layout.top_black_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
