/*
 * Binds the layout slice_room_mic_menu, which has a LinearLayout root and nine RelativeLayout
 * rows: eight numbered rows and one cancel row. bind finds the rows from item 1 to item 8 and then
 * the cancel row. It stops at the first id it cannot find and throws NullPointerException carrying
 * that id's resource name. The root appears twice, as rootView and idRootLayout, because the child
 * lookup never matches the root itself. Both inflate overloads route into bind, so any binding not
 * built directly with the constructor has passed the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class SliceRoomMicMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idRlMenuItem1;

  @NonNull
  public final RelativeLayout idRlMenuItem2;

  @NonNull
  public final RelativeLayout idRlMenuItem3;

  @NonNull
  public final RelativeLayout idRlMenuItem4;

  @NonNull
  public final RelativeLayout idRlMenuItem5;

  @NonNull
  public final RelativeLayout idRlMenuItem6;

  @NonNull
  public final RelativeLayout idRlMenuItem7;

  @NonNull
  public final RelativeLayout idRlMenuItem8;

  @NonNull
  public final RelativeLayout idRlMenuItemCancel;

  /**
   * When bind creates the binding this is always the same object as rootView; it exposes the root
   * under a second name.
   */
  @NonNull
  public final LinearLayout idRootLayout;

  /**
   * Stores the eleven references as passed, with no checks. A binding built by hand may therefore
   * have an idRootLayout that differs from rootView, which bind never produces.
   */
  public SliceRoomMicMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idRlMenuItem1, @NonNull RelativeLayout idRlMenuItem2,
      @NonNull RelativeLayout idRlMenuItem3, @NonNull RelativeLayout idRlMenuItem4,
      @NonNull RelativeLayout idRlMenuItem5, @NonNull RelativeLayout idRlMenuItem6,
      @NonNull RelativeLayout idRlMenuItem7, @NonNull RelativeLayout idRlMenuItem8,
      @NonNull RelativeLayout idRlMenuItemCancel, @NonNull LinearLayout idRootLayout) {
    this.rootView = rootView;
    this.idRlMenuItem1 = idRlMenuItem1;
    this.idRlMenuItem2 = idRlMenuItem2;
    this.idRlMenuItem3 = idRlMenuItem3;
    this.idRlMenuItem4 = idRlMenuItem4;
    this.idRlMenuItem5 = idRlMenuItem5;
    this.idRlMenuItem6 = idRlMenuItem6;
    this.idRlMenuItem7 = idRlMenuItem7;
    this.idRlMenuItem8 = idRlMenuItem8;
    this.idRlMenuItemCancel = idRlMenuItemCancel;
    this.idRootLayout = idRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomMicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException, and the root is added before bind can reject the tree.
    View root = inflater.inflate(R.layout.slice_room_mic_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMicMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The numbered rows are checked in ascending order. If rows 3 and 6 are both missing, id
      // holds id_rl_menu_item_3 at the break, and only that name appears in the message.
      id = R.id.id_rl_menu_item_1;
      RelativeLayout idRlMenuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem1 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_2;
      RelativeLayout idRlMenuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem2 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_3;
      RelativeLayout idRlMenuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem3 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_4;
      RelativeLayout idRlMenuItem4 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem4 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_5;
      RelativeLayout idRlMenuItem5 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem5 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_6;
      RelativeLayout idRlMenuItem6 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem6 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_7;
      RelativeLayout idRlMenuItem7 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem7 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_8;
      RelativeLayout idRlMenuItem8 = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItem8 == null) {
        break missingId;
      }

      id = R.id.id_rl_menu_item_cancel;
      RelativeLayout idRlMenuItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (idRlMenuItemCancel == null) {
        break missingId;
      }

      // Reached only when all nine rows exist. A root that is not a LinearLayout throws
      // ClassCastException here rather than the NullPointerException used for missing rows.
      LinearLayout idRootLayout = (LinearLayout) rootView;

      return new SliceRoomMicMenuBinding((LinearLayout) rootView, idRlMenuItem1, idRlMenuItem2,
          idRlMenuItem3, idRlMenuItem4, idRlMenuItem5, idRlMenuItem6, idRlMenuItem7, idRlMenuItem8,
          idRlMenuItemCancel, idRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
