/*
 * Gives typed access to the views of the activity_notify_setting layout: a toolbar, two frames and
 * seven RMSwitch views under a LinearLayout root. The inflate overloads build the layout and pass
 * its root to bind. bind looks up all ten children by ID in a fixed order and constructs the
 * binding only when every one is found. A missing child stops the lookups and raises an exception
 * naming its resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

/**
 * Instances come from bind or a direct constructor call; fields never change after construction.
 */
public final class NotifySettingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
  
    @NonNull
    public final FrameLayout flShowMessageDetails;
  
    /**
     * Bound from fll_show_message_details, a separate ID from fl_show_message_details; bind
     * requires both.
     */
    @NonNull
    public final FrameLayout fllShowMessageDetails;
  
    @NonNull
    public final RMSwitch personalizedContent;
  
    @NonNull
    public final RMSwitch switchAddFriend;
  
    @NonNull
    public final RMSwitch switchApp;
  
    @NonNull
    public final RMSwitch switchFollowRoomFan;
  
    @NonNull
    public final RMSwitch switchNewMessage;
  
    @NonNull
    public final RMSwitch switchRoomNewVisitor;
  
    @NonNull
    public final RMSwitch switchShowMessageDetails;
  
    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Stores the references as given, with no lookups or checks of its own.
     */
    public NotifySettingBinding(
        @NonNull LinearLayout root,
        @NonNull FrameLayout flShowMessageDetails,
        @NonNull FrameLayout fllShowMessageDetails,
        @NonNull RMSwitch personalizedContent,
        @NonNull RMSwitch switchAddFriend,
        @NonNull RMSwitch switchApp,
        @NonNull RMSwitch switchFollowRoomFan,
        @NonNull RMSwitch switchNewMessage,
        @NonNull RMSwitch switchRoomNewVisitor,
        @NonNull RMSwitch switchShowMessageDetails,
        @NonNull BaseToolBar toolbar
    ) {
        this.root=root;
        this.flShowMessageDetails=flShowMessageDetails;
        this.fllShowMessageDetails=fllShowMessageDetails;
        this.personalizedContent=personalizedContent;
        this.switchAddFriend=switchAddFriend;
        this.switchApp=switchApp;
        this.switchFollowRoomFan=switchFollowRoomFan;
        this.switchNewMessage=switchNewMessage;
        this.switchRoomNewVisitor=switchRoomNewVisitor;
        this.switchShowMessageDetails=switchShowMessageDetails;
        this.toolbar=toolbar;
    }

  
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

  
    /**
     * The view must contain all ten IDs among its descendants. Because lookups follow the field
     * order, the exception names the earliest missing ID in that order, even when later ones are
     * absent too.
     */
    @NonNull
    public static NotifySettingBinding bind(@NonNull View view) {
        // Declared outside the labelled block so the code after it can still read the last ID
        // tried.
        int id;
        // Leaves the block at the first child view that is missing
        missingId: {
            id = R.id.fl_show_message_details;
      FrameLayout flShowMessageDetails = ViewBindings.findChildViewById(view, id);
            if (flShowMessageDetails == null) {
        break missingId;
      }

      id = R.id.fll_show_message_details;
      FrameLayout fllShowMessageDetails = ViewBindings.findChildViewById(view, id);
            if (fllShowMessageDetails == null) {
        break missingId;
      }

      // From here on each lookup is an RMSwitch. The generic lookup casts at the assignment, so a
      // view of another class under one of these IDs throws ClassCastException rather than giving
      // null.
      id = R.id.personalized_content;
      RMSwitch personalizedContent = ViewBindings.findChildViewById(view, id);
            if (personalizedContent == null) {
        break missingId;
      }

      id = R.id.switch_add_friend;
      RMSwitch switchAddFriend = ViewBindings.findChildViewById(view, id);
            if (switchAddFriend == null) {
        break missingId;
      }

      id = R.id.switch_app;
      RMSwitch switchApp = ViewBindings.findChildViewById(view, id);
            if (switchApp == null) {
        break missingId;
      }

      id = R.id.switch_follow_room_fan;
      RMSwitch switchFollowRoomFan = ViewBindings.findChildViewById(view, id);
            if (switchFollowRoomFan == null) {
        break missingId;
      }

      id = R.id.switch_new_message;
      RMSwitch switchNewMessage = ViewBindings.findChildViewById(view, id);
            if (switchNewMessage == null) {
        break missingId;
      }

      id = R.id.switch_room_new_visitor;
      RMSwitch switchRoomNewVisitor = ViewBindings.findChildViewById(view, id);
            if (switchRoomNewVisitor == null) {
        break missingId;
      }

      id = R.id.switch_show_message_details;
      RMSwitch switchShowMessageDetails = ViewBindings.findChildViewById(view, id);
            if (switchShowMessageDetails == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other bindings here; the search is limited to the descendants
      // of view, so it finds this layout's toolbar.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a wrong root type.
      return new NotifySettingBinding((LinearLayout) view, flShowMessageDetails,
          fllShowMessageDetails, personalizedContent, switchAddFriend, switchApp,
          switchFollowRoomFan, switchNewMessage, switchRoomNewVisitor, switchShowMessageDetails,
          toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        // getResourceName yields "package:type/entry". For example: "Missing required view with
        // ID: com.branebex.kuoquan:id/switch_app".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  
    /**
     * Inflates with no parent and does not attach, leaving placement of the root to the caller.
     */
    @NonNull
    public static NotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    /**
     * The inflater call never attaches; when attachToParent is true the root is added afterward
     * with addView, which requires a non-null parent.
     */
    @NonNull
    public static NotifySettingBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
