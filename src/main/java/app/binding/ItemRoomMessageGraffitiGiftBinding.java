/*
 * Wraps a room message item rooted in a RelativeLayout and exposes a head picture, a nested
 * RoomNickViewBinding, two layouts and two text views. bind looks up each child by id in order.
 * For the included nick view, it hands the found view to RoomNickViewBinding.bind, which binds
 * that part separately. Any absent id at this level makes bind throw, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ItemRoomMessageGraffitiGiftBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UserPicView head;

  /**
   * Holds the nested binding built from the include_room_nick_view view, not the view itself.
   */
  @NonNull
  public final RoomNickViewBinding roomNick;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout totalWorthLayout;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView totalWorth;

  public ItemRoomMessageGraffitiGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView head, @NonNull RoomNickViewBinding roomNick,
      @NonNull LinearLayout topContainer, @NonNull LinearLayout totalWorthLayout,
      @NonNull TextView receiverName, @NonNull TextView totalWorth) {
    this.rootView = rootView;
    this.head = head;
    this.roomNick = roomNick;
    this.topContainer = topContainer;
    this.totalWorthLayout = totalWorthLayout;
    this.receiverName = receiverName;
    this.totalWorth = totalWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageGraffitiGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageGraffitiGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the conditional add below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_room_message_graffiti_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageGraffitiGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so a break leaves the failing id in it for the message
    // below.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      View roomNick = ViewBindings.findChildViewById(rootView, id);
      if (roomNick == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested binding is built even if a later child of
      // this layout turns out missing.
      RoomNickViewBinding binding_roomNick = RoomNickViewBinding.bind(roomNick);

      id = R.id.ll_top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_worth;
      LinearLayout totalWorthLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalWorthLayout == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.tv_total_worth;
      TextView totalWorth = ViewBindings.findChildViewById(rootView, id);
      if (totalWorth == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the nested binding is passed, not the raw included
      // view.
      return new ItemRoomMessageGraffitiGiftBinding((RelativeLayout) rootView, head,
          binding_roomNick, topContainer, totalWorthLayout, receiverName, totalWorth);
    }
    // Names only ids checked at this level, e.g. R.id.ll_total_worth when that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
