/*
 * Binds one selectable row: a RelativeLayout holding a check ImageView and a content TextView.
 * Both inflate overloads build the row from its layout and hand it to bind. bind looks up
 * item_checked and then item_content_tv, and throws NullPointerException naming the first one it
 * cannot find, so callers never receive a binding with a null field.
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

public final class PlayItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView contentText;

  public PlayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checked,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.checked = checked;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams, since attachToRoot is false. Attaching is done by
    // addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.item_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast last. With both children present, a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new PlayItemBinding((RelativeLayout) rootView, checked, contentText);
    }
    // The message uses the resource name of the id that failed. For example, a row lacking
    // item_content_tv produces a name ending in id/item_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
