/*
 * Holds typed references to the views of the dialog_room_luck layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods build the view tree and end in bind, the
 * only place the fields are looked up. bind finds each id in a fixed order, wraps the five item
 * views and the four online-list views in their own binding classes, and passes everything to the
 * constructor. The fields are final, so a binding stays tied to the one tree it was built from. If
 * any id is absent, bind throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class DialogRoomLuckBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the inflated root to ConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomList;

  @NonNull
  public final ConstraintLayout clContainerBg;

  @NonNull
  public final FrameLayout clDanmu;

  @NonNull
  public final ConstraintLayout clSwipe;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHandleDown;

  @NonNull
  public final ImageView imgHandleUp;

  @NonNull
  public final ImageView imgLuckLightAnim;

  /**
   * item1 to item5 are nested bindings, not raw views: each is made by RoomLuckItemBinding.bind on
   * the view under item_1 to item_5, in that order.
   */
  @NonNull
  public final RoomLuckItemBinding item1;

  @NonNull
  public final RoomLuckItemBinding item2;

  @NonNull
  public final RoomLuckItemBinding item3;

  @NonNull
  public final RoomLuckItemBinding item4;

  @NonNull
  public final RoomLuckItemBinding item5;

  @NonNull
  public final LinearLayout llAnim;

  /**
   * roomOnlineList0 to roomOnlineList3 likewise hold RoomOnlineBottomListBinding instances, built
   * from the views under room_online_list_0 to room_online_list_3.
   */
  @NonNull
  public final RoomOnlineBottomListBinding roomOnlineList0;

  @NonNull
  public final RoomOnlineBottomListBinding roomOnlineList1;

  @NonNull
  public final RoomOnlineBottomListBinding roomOnlineList2;

  @NonNull
  public final RoomOnlineBottomListBinding roomOnlineList3;

  @NonNull
  public final TextView textBottomTitle;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  public DialogRoomLuckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomList, @NonNull ConstraintLayout clContainerBg,
      @NonNull FrameLayout clDanmu, @NonNull ConstraintLayout clSwipe,
      @NonNull ImageView imgClose, @NonNull ImageView imgHandleDown, @NonNull ImageView imgHandleUp,
      @NonNull ImageView imgLuckLightAnim, @NonNull RoomLuckItemBinding item1,
      @NonNull RoomLuckItemBinding item2, @NonNull RoomLuckItemBinding item3,
      @NonNull RoomLuckItemBinding item4, @NonNull RoomLuckItemBinding item5,
      @NonNull LinearLayout llAnim, @NonNull RoomOnlineBottomListBinding roomOnlineList0,
      @NonNull RoomOnlineBottomListBinding roomOnlineList1,
      @NonNull RoomOnlineBottomListBinding roomOnlineList2,
      @NonNull RoomOnlineBottomListBinding roomOnlineList3, @NonNull TextView textBottomTitle,
      @NonNull TextView textHelp, @NonNull TextView textTip, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.clBottomList = clBottomList;
    this.clContainerBg = clContainerBg;
    this.clDanmu = clDanmu;
    this.clSwipe = clSwipe;
    this.imgClose = imgClose;
    this.imgHandleDown = imgHandleDown;
    this.imgHandleUp = imgHandleUp;
    this.imgLuckLightAnim = imgLuckLightAnim;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.llAnim = llAnim;
    this.roomOnlineList0 = roomOnlineList0;
    this.roomOnlineList1 = roomOnlineList1;
    this.roomOnlineList2 = roomOnlineList2;
    this.roomOnlineList3 = roomOnlineList3;
    this.textBottomTitle = textBottomTitle;
    this.textHelp = textHelp;
    this.textTip = textTip;
    this.textTitle = textTitle;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout type, so callers need no
   * cast to reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies fitting layout
    // params and the returned View is the layout root itself rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_room_luck, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogRoomLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Looks up every required id in field order and builds the binding only after all of them are
   * found; a single missing id aborts the whole call.
   */
  @NonNull
  public static DialogRoomLuckBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom_list;
      ConstraintLayout clBottomList = ViewBindings.findChildViewById(rootView, id);
      if (clBottomList == null) {
        break missingId;
      }

      id = R.id.cl_container_bg;
      ConstraintLayout clContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (clContainerBg == null) {
        break missingId;
      }

      id = R.id.cl_danmu;
      FrameLayout clDanmu = ViewBindings.findChildViewById(rootView, id);
      if (clDanmu == null) {
        break missingId;
      }

      id = R.id.cl_swipe;
      ConstraintLayout clSwipe = ViewBindings.findChildViewById(rootView, id);
      if (clSwipe == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_handle_down;
      ImageView imgHandleDown = ViewBindings.findChildViewById(rootView, id);
      if (imgHandleDown == null) {
        break missingId;
      }

      id = R.id.img_handle_up;
      ImageView imgHandleUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHandleUp == null) {
        break missingId;
      }

      id = R.id.img_luck_light_anim;
      ImageView imgLuckLightAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgLuckLightAnim == null) {
        break missingId;
      }

      id = R.id.item_1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Wrapped at once, so the constructor receives the nested binding for item_1 and never the
      // bare view.
      RoomLuckItemBinding binding_item1 = RoomLuckItemBinding.bind(item1);

      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      RoomLuckItemBinding binding_item2 = RoomLuckItemBinding.bind(item2);

      id = R.id.item_3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      RoomLuckItemBinding binding_item3 = RoomLuckItemBinding.bind(item3);

      id = R.id.item_4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      RoomLuckItemBinding binding_item4 = RoomLuckItemBinding.bind(item4);

      id = R.id.item_5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      RoomLuckItemBinding binding_item5 = RoomLuckItemBinding.bind(item5);

      id = R.id.ll_anim;
      LinearLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.room_online_list_0;
      View roomOnlineList0 = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineList0 == null) {
        break missingId;
      }
      // The same wrapping applies to each online-list slot; its view is reachable afterwards only
      // through the nested binding.
      RoomOnlineBottomListBinding binding_roomOnlineList0 = RoomOnlineBottomListBinding.bind(roomOnlineList0);

      id = R.id.room_online_list_1;
      View roomOnlineList1 = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineList1 == null) {
        break missingId;
      }
      RoomOnlineBottomListBinding binding_roomOnlineList1 = RoomOnlineBottomListBinding.bind(roomOnlineList1);

      id = R.id.room_online_list_2;
      View roomOnlineList2 = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineList2 == null) {
        break missingId;
      }
      RoomOnlineBottomListBinding binding_roomOnlineList2 = RoomOnlineBottomListBinding.bind(roomOnlineList2);

      id = R.id.room_online_list_3;
      View roomOnlineList3 = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineList3 == null) {
        break missingId;
      }
      RoomOnlineBottomListBinding binding_roomOnlineList3 = RoomOnlineBottomListBinding.bind(roomOnlineList3);

      id = R.id.text_bottom_title;
      TextView textBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBottomTitle == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new DialogRoomLuckBinding((ConstraintLayout) rootView, clBottomList, clContainerBg,
          clDanmu, clSwipe, imgClose, imgHandleDown, imgHandleUp, imgLuckLightAnim, binding_item1,
          binding_item2, binding_item3, binding_item4, binding_item5, llAnim,
          binding_roomOnlineList0, binding_roomOnlineList1, binding_roomOnlineList2,
          binding_roomOnlineList3, textBottomTitle, textHelp, textTip, textTitle);
    }
    // Reached only through break, so id holds the first missing id. Example: cl_bottom_list and
    // cl_container_bg are found, cl_danmu is not, so id stays R.id.cl_danmu and the later lookups
    // never run. getResourceName then gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
