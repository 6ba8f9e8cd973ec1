/*
 * Gives typed access to the views of the fargment_megaphone_list layout, among them a
 * RecyclerView, an EditText, an EmojiPanelView and a CircleProgressView. inflate creates the tree
 * and hands it to bind. bind looks up fourteen ids in the order of the fields and passes them,
 * with the root, to the constructor. The fields are final and belong to one inflated tree. A
 * missing id makes bind throw with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.lantaren.view.CircleProgressView;
import com.branebex.kuoquan.lantaren.view.EmojiPanelView;

public final class FragmentMegaphoneListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the inflated view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CircleProgressView cpvHornCombo;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final ImageView ivHornCombo;

  @NonNull
  public final ImageView ivKbEmoj;

  @NonNull
  public final ImageView ivSendPic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout sliceRoomHornCombo;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMessageType;

  /**
   * Declared as FontTextView, so the view under tvNum must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvNum;

  /**
   * Stores the views exactly as passed; bind is the path that ensures none of them is null.
   */
  public FragmentMegaphoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CircleProgressView cpvHornCombo,
      @NonNull EmojiPanelView emojiPanelView, @NonNull EditText etMsg,
      @NonNull FrameLayout flEdit, @NonNull ImageView ivHornCombo, @NonNull ImageView ivKbEmoj,
      @NonNull ImageView ivSendPic, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recycleView, @NonNull ConstraintLayout sliceRoomHornCombo,
      @NonNull TextView tvMessageNum, @NonNull TextView tvMessageType, @NonNull FontTextView tvNum) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.cpvHornCombo = cpvHornCombo;
    this.emojiPanelView = emojiPanelView;
    this.etMsg = etMsg;
    this.flEdit = flEdit;
    this.ivHornCombo = ivHornCombo;
    this.ivKbEmoj = ivKbEmoj;
    this.ivSendPic = ivSendPic;
    this.llBottom = llBottom;
    this.recycleView = recycleView;
    this.sliceRoomHornCombo = sliceRoomHornCombo;
    this.tvMessageNum = tvMessageNum;
    this.tvMessageType = tvMessageType;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaphoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMegaphoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on every call, so root is the layout's own view rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fargment_megaphone_list, parent, false);
    // True needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all fourteen views exist; ids are tried in the listed order, and the first
   * absent one is the one reported.
   */
  @NonNull
  public static FragmentMegaphoneListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cpv_horn_combo;
      CircleProgressView cpvHornCombo = ViewBindings.findChildViewById(rootView, id);
      if (cpvHornCombo == null) {
        break missingId;
      }

      id = R.id.emoji_panel_view;
      EmojiPanelView emojiPanelView = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.iv_horn_combo;
      ImageView ivHornCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivHornCombo == null) {
        break missingId;
      }

      id = R.id.iv_kb_emoj;
      ImageView ivKbEmoj = ViewBindings.findChildViewById(rootView, id);
      if (ivKbEmoj == null) {
        break missingId;
      }

      id = R.id.iv_send_pic;
      ImageView ivSendPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPic == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.slice_room_horn_combo;
      ConstraintLayout sliceRoomHornCombo = ViewBindings.findChildViewById(rootView, id);
      if (sliceRoomHornCombo == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tvMessageType;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tvNum;
      FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FragmentMegaphoneListBinding((ConstraintLayout) rootView, clBottom, cpvHornCombo,
          emojiPanelView, etMsg, flEdit, ivHornCombo, ivKbEmoj, ivSendPic, llBottom, recycleView,
          sliceRoomHornCombo, tvMessageNum, tvMessageType, tvNum);
    }
    // Example: if et_msg is absent, clBottom, cpv_horn_combo and emoji_panel_view are found, break
    // leaves id at R.id.et_msg, and no lookup from flEdit on runs; the message ends with et_msg's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
