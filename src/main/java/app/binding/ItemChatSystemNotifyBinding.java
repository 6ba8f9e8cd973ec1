/*
 * Binds the item_chat_system_notify layout under a LinearLayout root: a mail ImageView, a
 * NiceImageView, a nested LinearLayout, a RecyclerView and three TextViews. inflate builds the
 * tree and delegates to bind. bind resolves the seven child IDs in a fixed order; if any is
 * missing it throws a NullPointerException with that resource name, and otherwise it passes every
 * view to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ItemChatSystemNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMailImg;

  @NonNull
  public final NiceImageView ivStationMessage;

  @NonNull
  public final LinearLayout llStationMessage;

  @NonNull
  public final RecyclerView recyclerViewSafeTip;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvStationMessage;

  @NonNull
  public final TextView tvSystemNotify;

  /**
   * The parameter order matches both the field order and bind's call; tvMessageTime,
   * tvStationMessage and tvSystemNotify are adjacent TextViews, so swapping their positions
   * compiles silently.
   */
  public ItemChatSystemNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMailImg, @NonNull NiceImageView ivStationMessage,
      @NonNull LinearLayout llStationMessage, @NonNull RecyclerView recyclerViewSafeTip,
      @NonNull TextView tvMessageTime, @NonNull TextView tvStationMessage,
      @NonNull TextView tvSystemNotify) {
    this.rootView = rootView;
    this.ivMailImg = ivMailImg;
    this.ivStationMessage = ivStationMessage;
    this.llStationMessage = llStationMessage;
    this.recyclerViewSafeTip = recyclerViewSafeTip;
    this.tvMessageTime = tvMessageTime;
    this.tvStationMessage = tvStationMessage;
    this.tvSystemNotify = tvSystemNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemNotifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups follow this sequence through tv_system_notify, so when several views are absent
      // the one reported is the earliest in this list.
      id = R.id.iv_mail_img;
      ImageView ivMailImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMailImg == null) {
        break missingId;
      }

      id = R.id.iv_station_message;
      // The assignment casts the generic lookup result; a view under iv_station_message that is
      // not a NiceImageView raises a ClassCastException rather than reaching the null check.
      NiceImageView ivStationMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivStationMessage == null) {
        break missingId;
      }

      id = R.id.ll_station_message;
      LinearLayout llStationMessage = ViewBindings.findChildViewById(rootView, id);
      if (llStationMessage == null) {
        break missingId;
      }

      // The RecyclerView is only referenced here; its adapter and layout manager are not set by
      // this binding.
      id = R.id.recycler_view_safe_tip;
      RecyclerView recyclerViewSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSafeTip == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_station_message;
      TextView tvStationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStationMessage == null) {
        break missingId;
      }

      id = R.id.tv_system_notify;
      TextView tvSystemNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotify == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout for this cast.
      return new ItemChatSystemNotifyBinding((LinearLayout) rootView, ivMailImg, ivStationMessage,
          llStationMessage, recyclerViewSafeTip, tvMessageTime, tvStationMessage, tvSystemNotify);
    }
    // Reached only via break, with id left at the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
