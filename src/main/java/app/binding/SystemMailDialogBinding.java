/*
 * Binds the system mail dialog layout, exposing its background image, close container, content
 * area and three text views. inflate creates R.layout.dialog_system_mail and passes its root to
 * bind. bind checks six ids in turn and returns a binding only when every one resolves; the first
 * absent id is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/** Binding for dialog_system_mail.xml */
public final class SystemMailDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as FrameLayout although its id is iv_close, so the view at that id must be a FrameLayout
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView nobleDesc;

  @NonNull
  public final TextView titleText;

  public SystemMailDialogBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout closeLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView linkText,
      @NonNull TextView nobleDesc, @NonNull TextView titleText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.closeLayout = closeLayout;
    this.contentLayout = contentLayout;
    this.linkText = linkText;
    this.nobleDesc = nobleDesc;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SystemMailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog root, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_system_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_bg, iv_close, rl_content, tv_link, tv_noble_desc, tv_title; id holds the
    // id currently being searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // A view of another class at iv_close makes this assignment throw ClassCastException rather
      // than reach the missing-id path.
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView nobleDesc = ViewBindings.findChildViewById(rootView, id);
      if (nobleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SystemMailDialogBinding((RelativeLayout) rootView, backgroundImage, closeLayout,
          contentLayout, linkText, nobleDesc, titleText);
    }
    // Only a break reaches this point; a normal completion returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
