/*
 * Binds the activity_idea_back layout, rooted in a LinearLayout, to a qrCode image, a BaseToolBar
 * and a content text view. inflate creates the views and bind finds the three children by id,
 * throwing a NullPointerException that names the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

public final class IdeaBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView content;

  public IdeaBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCode,
      @NonNull BaseToolBar toolbar, @NonNull TextView content) {
    this.root = rootView;
    this.qrCode = qrCode;
    this.toolbar = toolbar;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IdeaBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdeaBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches instead, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_idea_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdeaBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is iv_qrcode_bg, then toolbar, then tv_content, and a missing qrCode image stops
    // the search before the toolbar is tried.
    missingId: {
      id = R.id.iv_qrcode_bg;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A LinearLayout root is assumed by this cast; any other root type throws
      // ClassCastException.
      return new IdeaBackBinding((LinearLayout) rootView, qrCode, toolbar, content);
    }
    // The numeric id is converted to its resource name so the exception text identifies the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
