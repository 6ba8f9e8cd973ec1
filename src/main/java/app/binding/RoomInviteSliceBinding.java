/*
 * Connects a room invite layout to typed fields. These cover a search box with a clear icon, two
 * invite rows, a list, a search result area with its container, two FailedView instances and a
 * content frame. bind looks up ten children by id in a fixed order. It then casts the root and
 * stores it in both root and rootCopy. The inflate methods build the layout and delegate to bind.
 * Any missing child stops construction with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.FailedView;

public final class RoomInviteSliceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EasyRecyclerAndHolderView searchResult;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final FailedView failedView;

  /**
   * failedView2 is filled from the failed_view1 id, while failedView comes from failed_view.
   */
  @NonNull
  public final FailedView failedView2;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout inviteQqLayout;

  @NonNull
  public final LinearLayout inviteWeChatLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchResultLayout;

  /**
   * rootCopy is never looked up by id. bind sets it to the same root view as root.
   */
  @NonNull
  public final LinearLayout rootCopy;

  public RoomInviteSliceBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView searchResult, @NonNull EditText searchContent,
      @NonNull FailedView failedView, @NonNull FailedView failedView2,
      @NonNull FrameLayout contentFrame, @NonNull ImageView clearButton,
      @NonNull LinearLayout inviteQqLayout, @NonNull LinearLayout inviteWeChatLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchResultLayout,
      @NonNull LinearLayout rootCopy) {
    this.root = rootView;
    this.searchResult = searchResult;
    this.searchContent = searchContent;
    this.failedView = failedView;
    this.failedView2 = failedView2;
    this.contentFrame = contentFrame;
    this.clearButton = clearButton;
    this.inviteQqLayout = inviteQqLayout;
    this.inviteWeChatLayout = inviteWeChatLayout;
    this.recyclerView = recyclerView;
    this.searchResultLayout = searchResultLayout;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomInviteSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. Attachment is done by hand below only when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInviteSliceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. The first id found missing is the one reported, and later ids
      // are not searched.
      id = R.id.ea_search_result;
      EasyRecyclerAndHolderView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      // This is the second FailedView lookup. It uses the failed_view1 id and feeds the
      // failedView2 field.
      id = R.id.failed_view1;
      FailedView failedView2 = ViewBindings.findChildViewById(rootView, id);
      if (failedView2 == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ll_invite_qq;
      LinearLayout inviteQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteQqLayout == null) {
        break missingId;
      }

      id = R.id.ll_invite_weChat;
      LinearLayout inviteWeChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteWeChatLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found. So a wrong root type surfaces as
      // ClassCastException only in a layout that has every required child.
      LinearLayout rootCopy = (LinearLayout) rootView;

      // rootView is cast again for the root field, so root and rootCopy share one LinearLayout.
      return new RoomInviteSliceBinding((LinearLayout) rootView, searchResult, searchContent,
          failedView, failedView2, contentFrame, clearButton, inviteQqLayout, inviteWeChatLayout,
          recyclerView, searchResultLayout, rootCopy);
    }
    // This line is reached only through a break. id holds the failed lookup, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
