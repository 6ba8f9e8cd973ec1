/*
 * Binds the slice_room_message_chat layout, whose root is a KPSwitchFSPanelFrameLayout, to typed
 * fields covering three FrameLayouts, a panel container and two included layouts. bind looks up
 * the children in order. Each included section is found as a plain View and handed to its own
 * binding class's bind method, so those nested bindings are built while this one is still being
 * assembled. A missing ID ends the lookup with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelFrameLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomMessageChatBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final KPSwitchFSPanelFrameLayout rootPanel;

  /**
   * Frame layout holding chat face component.
   */
  @NonNull
  public final FrameLayout chatFaceContainer;

  /**
   * Frame layout holding historical photos component.
   */
  @NonNull
  public final FrameLayout historicalPhotosContainer;

  /**
   * The id_fl_container frame layout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * The root panel layout, bound a second time.
   */
  @NonNull
  public final KPSwitchFSPanelFrameLayout panelFrame;

  /**
   * Included historical photos layout.
   */
  @NonNull
  public final IncludeChatRecentPhotosBinding historicalPhotos;

  /**
   * Included chat face layout.
   */
  @NonNull
  public final ChatFaceBinding chatFace;

  /**
   * The panel container layout.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout panelContainer;

  /**
   * The constructor takes rootPanel and panelFrame separately, but bind supplies the same root
   * object for both.
   */
  public RoomMessageChatBinding(@NonNull KPSwitchFSPanelFrameLayout rootPanel,
      @NonNull FrameLayout chatFaceContainer, @NonNull FrameLayout historicalPhotosContainer,
      @NonNull FrameLayout containerLayout, @NonNull KPSwitchFSPanelFrameLayout panelFrame,
      @NonNull IncludeChatRecentPhotosBinding historicalPhotos, @NonNull ChatFaceBinding chatFace,
      @NonNull KPSwitchPanelLinearLayout panelContainer) {
    this.rootPanel = rootPanel;
    this.chatFaceContainer = chatFaceContainer;
    this.historicalPhotosContainer = historicalPhotosContainer;
    this.containerLayout = containerLayout;
    this.panelFrame = panelFrame;
    this.historicalPhotos = historicalPhotos;
    this.chatFace = chatFace;
    this.panelContainer = panelContainer;
  }

  @Override
  @NonNull
  public KPSwitchFSPanelFrameLayout getRoot() {
    return rootPanel;
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; if attachToParent is true
    // the root is added next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.slice_room_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves id at the lookup that failed. For example, with id_fl_container absent,
    // the first two lookups pass, id is R.id.id_fl_container, and the exception names it.
    missingId: {
      id = R.id.fl_chat_face;
      FrameLayout chatFaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatFaceContainer == null) {
        break missingId;
      }

      id = R.id.fl_historical_photos;
      FrameLayout historicalPhotosContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (historicalPhotosContainer == null) {
        break missingId;
      }

      id = R.id.id_fl_container;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // only after the three FrameLayouts were found.
      KPSwitchFSPanelFrameLayout panelFrame = (KPSwitchFSPanelFrameLayout) rootView;

      id = R.id.il_historical_photos;
      // Fetched as a plain View with no cast; the nested binding class below receives it.
      View historicalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (historicalPhotos == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here, so it propagates unchanged and the
      // lookups after this point never run.
      IncludeChatRecentPhotosBinding binding_historicalPhotos = IncludeChatRecentPhotosBinding.bind(historicalPhotos);

      id = R.id.ll_chat_face;
      View chatFace = ViewBindings.findChildViewById(rootView, id);
      if (chatFace == null) {
        break missingId;
      }
      ChatFaceBinding binding_chatFace = ChatFaceBinding.bind(chatFace);

      id = R.id.ll_panel_container;
      KPSwitchPanelLinearLayout panelContainer = (KPSwitchPanelLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // panelFrame appears twice, filling both rootPanel and panelFrame, so getRoot returns the
      // same object as the panelFrame field.
      return new RoomMessageChatBinding(panelFrame, chatFaceContainer,
          historicalPhotosContainer, containerLayout, panelFrame, binding_historicalPhotos,
          binding_chatFace, panelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
