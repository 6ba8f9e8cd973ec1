/*
 * Binds a list-item layout made of an image and a number text. inflate builds
 * R.layout.item_connect_cp, and bind finds the two children by id in order. bind returns a binding
 * holding them with the FrameLayout root, or throws, naming whichever of id_pic or tv_num it
 * reached first without a match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ItemConnectCpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NiceImageView idPic;

  @NonNull
  public final TextView tvNum;

  public ItemConnectCpBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView idPic,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.idPic = idPic;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater sizes the root from the parent's layout params, if a
    // parent is given, and returns the root itself. Attaching is done only when the flag below is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_connect_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectCpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_pic;
      // The result is cast to NiceImageView on this assignment. A different widget under
      // R.id.id_pic throws ClassCastException instead of reaching the null check.
      NiceImageView idPic = ViewBindings.findChildViewById(rootView, id);
      if (idPic == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed. A root of another type
      // fails with ClassCastException, not with the missing-view message.
      return new ItemConnectCpBinding((FrameLayout) rootView, idPic, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
