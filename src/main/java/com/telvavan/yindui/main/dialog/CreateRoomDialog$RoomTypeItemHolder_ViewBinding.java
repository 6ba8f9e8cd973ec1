/*
 * Fills the single label view of a CreateRoomDialog.RoomTypeItemHolder from its item view and
 * clears it in unbind. unbind may run only once: the target is dropped first, so a second call
 * throws.
 */
package com.telvavan.yindui.main.dialog;

import a3.g_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import f.i_2;
import f.y0_2;

public class CreateRoomDialog$RoomTypeItemHolder_ViewBinding implements Unbinder {
  public CreateRoomDialog.RoomTypeItemHolder target;

  /**
   * There is no single-argument form, so the caller always supplies the item view as the source.
   */
  @y0_2
  public CreateRoomDialog$RoomTypeItemHolder_ViewBinding(CreateRoomDialog.RoomTypeItemHolder target,
      View source) {
    this.target = target;

    target.itemLabelTv = g_2.c(source, R.id.item_label_tv, "field 'itemLabelTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    CreateRoomDialog.RoomTypeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabelTv = null;
  }
}
