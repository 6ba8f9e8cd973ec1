/*
 * Binds the slice_room_online layout: a LinearLayout root with an inner container, a RecyclerView
 * and a count text view. bind looks up three children by ID, takes the root itself as a fourth
 * reference, and throws if any lookup fails. The inflate overloads build the tree and defer to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * ViewBinding for R.layout.slice_room_online
 */
public final class SliceRoomOnlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout onlineContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field refers to the same object as root, since bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView onlineNumberText;

  public SliceRoomOnlineBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout onlineContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootContainer, @NonNull TextView onlineNumberText) {
    this.root = root;
    this.onlineContainer = onlineContainer;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.onlineNumberText = onlineNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SliceRoomOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_online_container;
      LinearLayout onlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens here. The root view itself serves as rootContainer and id is not
      // changed, so this step cannot trigger the missing-view exception. A root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // This lookup is checked last, after the two earlier ones succeeded. If the view is absent,
      // the message names tv_online_number.
      id = R.id.tv_online_number;
      TextView onlineNumberText = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumberText == null) {
        break missingId;
      }

      return new SliceRoomOnlineBinding((LinearLayout) rootView, onlineContainer, recyclerView,
          rootContainer, onlineNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SliceRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent is used only for layout parameters. The attach
    // decision is made on the next line.
    View root = inflater.inflate(R.layout.slice_room_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
