/*
 * Binds the item_room_message_roll_update layout, whose FrameLayout root holds an intercepting
 * container, two PAG animation views, a RecyclerView and a font text view. Callers inflate through
 * either inflate overload or bind an existing root. In both cases bind walks the five ids in
 * order, stops at the first one whose lookup returns null, and throws with its resource name. When
 * all five are found, it builds the binding with the views in the same order as the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.lantaren.view.InterceptFrameLayout;

import org.libpag.PAGView;

public final class ItemRoomMessageRollUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final InterceptFrameLayout flContainer;

  /**
   * pagBt and pagRollIcon have the same type, so the constructor tells them apart only by argument
   * position. Swapping the arguments compiles but binds the wrong animations.
   */
  @NonNull
  public final PAGView pagBt;

  @NonNull
  public final PAGView pagRollIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView tvText;

  public ItemRoomMessageRollUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull InterceptFrameLayout flContainer, @NonNull PAGView pagBt,
      @NonNull PAGView pagRollIcon, @NonNull RecyclerView recyclerView,
      @NonNull FontTextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pagBt = pagBt;
    this.pagRollIcon = pagRollIcon;
    this.recyclerView = recyclerView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageRollUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageRollUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters at inflation time, and the actual add
    // happens in the branch below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_room_message_roll_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageRollUpdateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // fl_container is looked up like any other child. The root itself is a plain FrameLayout,
      // not an InterceptFrameLayout.
      id = R.id.fl_container;
      InterceptFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pag_bt;
      PAGView pagBt = ViewBindings.findChildViewById(rootView, id);
      if (pagBt == null) {
        break missingId;
      }

      id = R.id.pag_roll_icon;
      PAGView pagRollIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagRollIcon == null) {
        break missingId;
      }

      // The RecyclerView is returned exactly as inflated, with no adapter or layout manager set
      // here, so callers must configure it before it shows items.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FontTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast requires the layout's top
      // element to be a FrameLayout.
      return new ItemRoomMessageRollUpdateBinding((FrameLayout) rootView, flContainer, pagBt,
          pagRollIcon, recyclerView, tvText);
    }
    // If, say, recycler_view is absent, the first three lookups pass, id becomes
    // R.id.recycler_view and breaks out, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
