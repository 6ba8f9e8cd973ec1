/*
 * Wraps the view_gift_biography layout, whose root is a RelativeLayout, in an object holding typed
 * references to six of its descendant views. Callers either inflate the layout through an inflate
 * overload or hand an already-inflated root to bind, and both routes end in bind. bind looks up
 * each child by ID and builds the instance only when all six are present. A missing child stops
 * construction with a NullPointerException naming that ID, so an instance made by bind never has a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.font.fade.FadeTextView;

public final class GiftBiographyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FadeTextView biographyView;

  @NonNull
  public final ImageView state;

  @NonNull
  public final FontTextView biographyText;

  @NonNull
  public final TextView numDesc;

  @NonNull
  public final FontTextView titleLock;

  @NonNull
  public final FontTextView titleUnlock;

  public GiftBiographyBinding(@NonNull RelativeLayout rootView,
      @NonNull FadeTextView biographyView, @NonNull ImageView state,
      @NonNull FontTextView biographyText, @NonNull TextView numDesc,
      @NonNull FontTextView titleLock, @NonNull FontTextView titleUnlock) {
    this.rootView = rootView;
    this.biographyView = biographyView;
    this.state = state;
    this.biographyText = biographyText;
    this.numDesc = numDesc;
    this.titleLock = titleLock;
    this.titleUnlock = titleUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while a non-null parent still supplies layout parameters. Attaching happens
    // separately, so parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.view_gift_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBiographyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the first absent ID in this fixed
    // order. For example, if iv_state is missing, checking stops there and the message names
    // iv_state even when later views are also missing.
    missingId: {
      id = R.id.anim_biography_view;
      FadeTextView biographyView = ViewBindings.findChildViewById(rootView, id);
      if (biographyView == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_biography_text;
      FontTextView biographyText = ViewBindings.findChildViewById(rootView, id);
      if (biographyText == null) {
        break missingId;
      }

      id = R.id.tv_num_desc;
      TextView numDesc = ViewBindings.findChildViewById(rootView, id);
      if (numDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_lock;
      FontTextView titleLock = ViewBindings.findChildViewById(rootView, id);
      if (titleLock == null) {
        break missingId;
      }

      id = R.id.tv_title_unlock;
      FontTextView titleUnlock = ViewBindings.findChildViewById(rootView, id);
      if (titleUnlock == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if a root of
      // another type was passed in.
      return new GiftBiographyBinding((RelativeLayout) rootView, biographyView, state, biographyText,
          numDesc, titleLock, titleUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
