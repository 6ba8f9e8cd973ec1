package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds create_room_dialog. bind returns an instance only when all 5 child views are found, so
 * every field is non-null.
 */
public final class CreateRoomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final EditText roomNameEdit;

  @NonNull
  public final RecyclerView roomTypeRecycler;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView tipView;

  private CreateRoomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView createButton,
      @NonNull EditText roomNameEdit, @NonNull RecyclerView roomTypeRecycler,
      @NonNull RecyclerView tagRecycler, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.roomNameEdit = roomNameEdit;
    this.roomTypeRecycler = roomTypeRecycler;
    this.tagRecycler = tagRecycler;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_create_room;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.room_name_edit;
      EditText roomNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomNameEdit == null) {
        break missingId;
      }

      id = R.id.room_type_recycler;
      RecyclerView roomTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeRecycler == null) {
        break missingId;
      }

      id = R.id.tag_recycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new CreateRoomDialogBinding((LinearLayout) rootView, createButton, roomNameEdit,
          roomTypeRecycler, tagRecycler, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
