/*
 * Fills the seven view fields of a CreateRoomDialog by resource id from a source view, and clears
 * them in unbind. Each lookup passes g_2.c the id, a description of the field and the class the
 * field expects.
 */
package com.telvavan.yindui.main.dialog;

import a3.g_2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import f.i_2;
import f.y0_2;

public class CreateRoomDialog_ViewBinding implements Unbinder {
  public CreateRoomDialog target;

  @y0_2
  public CreateRoomDialog_ViewBinding(CreateRoomDialog target) {
    // The dialog window's decor view is the search root, so lookups cover everything placed in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  @y0_2
  public CreateRoomDialog_ViewBinding(CreateRoomDialog target, View source) {
    this.target = target;

    target.recyclerViewRoomType = g_2.c(source, R.id.recycler_view_room_type, "field 'recyclerViewRoomType'", RecyclerView.class);
    target.recyclerViewRoomTag = g_2.c(source, R.id.recycler_view_room_tag, "field 'recyclerViewRoomTag'", RecyclerView.class);
    target.llRoomTag = g_2.c(source, R.id.ll_room_tag, "field 'llRoomTag'", LinearLayout.class);
    target.tvCreateRoom = g_2.c(source, R.id.tv_create_room, "field 'tvCreateRoom'", TextView.class);
    // The id here is et_room_Name with a capital N, matching the @BindView in CreateRoomDialog.
    target.etRoomName = g_2.c(source, R.id.et_room_Name, "field 'etRoomName'", EditText.class);
    target.llCreateRoomContainer = g_2.c(source, R.id.ll_create_room_container, "field 'llCreateRoomContainer'", LinearLayout.class);
    target.flCreateRoom = g_2.c(source, R.id.fl_create_room, "field 'flCreateRoom'", FrameLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    CreateRoomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are nulled makes a second unbind throw rather than
    // repeat.
    this.target = null;

    target.recyclerViewRoomType = null;
    target.recyclerViewRoomTag = null;
    target.llRoomTag = null;
    target.tvCreateRoom = null;
    target.etRoomName = null;
    target.llCreateRoomContainer = null;
    target.flCreateRoom = null;
  }
}
