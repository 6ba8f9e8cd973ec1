/*
 * Holds typed references to the views of the view_global_notify_super layout, so callers reach
 * them without searching the tree again. Both inflate overloads build the layout and pass its root
 * to bind. bind finds twelve child views by ID in a fixed order and hands them, with the root, to
 * the constructor. The fields are final and set once, so an instance stays tied to the one tree it
 * was built from. When any child is missing, bind throws with that child's resource name instead
 * of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.MarqueeTextView;

import org.libpag.PAGView;

/**
 * Every field is non-null once bind returns, since bind throws before it reaches the constructor
 * if a lookup fails.
 */
public final class GlobalNotifyBinding implements ViewBinding {

    /**
     * Top-level frame of the layout and the value getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;
  
    /**
     * Unlike the other children, bind does not look this frame up by ID.
     */
    @NonNull
    public final FrameLayout rootFrame;
  
    @NonNull
    public final FrameLayout flGiftInfoContainer;
  
    @NonNull
    public final ImageView ivGiftPic;
  
    @NonNull
    public final ImageView ivGoSee;
  
    @NonNull
    public final UserPicView ivReceiverPic;
  
    @NonNull
    public final UserPicView ivSenderPic;
  
    @NonNull
    public final LinearLayout llReceiverContainer;
  
    @NonNull
    public final LinearLayout llSenderContainer;
  
    @NonNull
    public final PAGView pagView;
  
    @NonNull
    public final FontTextView tvGiftNum;
  
    @NonNull
    public final MarqueeTextView tvGlobalDesc;
  
    @NonNull
    public final TextView tvReceiverName;
  
    @NonNull
    public final TextView tvSenderName;

    /**
     * Only stores the references; it does no lookups or null checks, so bind is the path that
     * proves each view exists.
     */
    public GlobalNotifyBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull FrameLayout rootFrame,
        @NonNull FrameLayout flGiftInfoContainer,
        @NonNull ImageView ivGiftPic,
        @NonNull ImageView ivGoSee,
        @NonNull UserPicView ivReceiverPic,
        @NonNull UserPicView ivSenderPic,
        @NonNull LinearLayout llReceiverContainer,
        @NonNull LinearLayout llSenderContainer,
        @NonNull PAGView pagView,
        @NonNull FontTextView tvGiftNum,
        @NonNull MarqueeTextView tvGlobalDesc,
        @NonNull TextView tvReceiverName,
        @NonNull TextView tvSenderName
    ) {
        this.rootLayout=rootLayout;
        this.rootFrame=rootFrame;
        this.flGiftInfoContainer=flGiftInfoContainer;
        this.ivGiftPic=ivGiftPic;
        this.ivGoSee=ivGoSee;
        this.ivReceiverPic=ivReceiverPic;
        this.ivSenderPic=ivSenderPic;
        this.llReceiverContainer=llReceiverContainer;
        this.llSenderContainer=llSenderContainer;
        this.pagView=pagView;
        this.tvGiftNum=tvGiftNum;
        this.tvGlobalDesc=tvGlobalDesc;
        this.tvReceiverName=tvReceiverName;
        this.tvSenderName=tvSenderName;
    }

  
    /**
     * Returns the view bind received, which on the inflate paths is the freshly inflated layout
     * root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

  
    /**
     * The view must be a FrameLayout that holds every listed ID among its descendants. Lookups run
     * in the order of the field declarations, so when several views are missing the exception
     * names the first in that order.
     */
    @NonNull
    public static GlobalNotifyBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of the wrong type fails here with
        // ClassCastException even if all children exist.
        FrameLayout rootLayout = (FrameLayout) view;
        int id;
        // Leaves the block at the first child view that is missing
        missingId: {
            id = R.id.fl_gift_info_container;
      // findChildViewById searches below view, not view itself, and returns null when nothing
      // matches; the null check turns that into a jump out of the labelled block.
      FrameLayout flGiftInfoContainer = ViewBindings.findChildViewById(view, id);
            if (flGiftInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = ViewBindings.findChildViewById(view, id);
            if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_go_see;
      ImageView ivGoSee = ViewBindings.findChildViewById(view, id);
            if (ivGoSee == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      UserPicView ivReceiverPic = ViewBindings.findChildViewById(view, id);
            if (ivReceiverPic == null) {
        break missingId;
      }

      id = R.id.iv_sender_pic;
      UserPicView ivSenderPic = ViewBindings.findChildViewById(view, id);
            if (ivSenderPic == null) {
        break missingId;
      }

      id = R.id.ll_receiver_container;
      LinearLayout llReceiverContainer = ViewBindings.findChildViewById(view, id);
            if (llReceiverContainer == null) {
        break missingId;
      }

      id = R.id.ll_sender_container;
      LinearLayout llSenderContainer = ViewBindings.findChildViewById(view, id);
            if (llSenderContainer == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(view, id);
            if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      FontTextView tvGiftNum = ViewBindings.findChildViewById(view, id);
            if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_global_desc;
      MarqueeTextView tvGlobalDesc = ViewBindings.findChildViewById(view, id);
            if (tvGlobalDesc == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(view, id);
            if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(view, id);
            if (tvSenderName == null) {
        break missingId;
      }

      // The root frame fills both the root and the rootFrame field
      return new GlobalNotifyBinding(rootLayout, rootLayout, flGiftInfoContainer, ivGiftPic,
          ivGoSee, ivReceiverPic, ivSenderPic, llReceiverContainer, llSenderContainer, pagView,
          tvGiftNum, tvGlobalDesc, tvReceiverName, tvSenderName);
        }
        // id still holds the ID whose lookup failed, since each step assigns it just before
        // searching. For example, the message reads "Missing required view with ID:
        // com.branebex.kuoquan:id/pag_view".
        String missingId = view.getResources().getResourceName(id);
        // Reached only through a break, because the success path returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  
    /**
     * Inflates with no parent, so the root gets no layout params from one and stays unattached.
     */
    @NonNull
    public static GlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    /**
     * The parent goes to the inflater only so the root's layout params suit it, and attach is
     * always false there. addView does the attaching when attachToParent is true, which then needs
     * a non-null parent. bind runs on the inflated root, not on parent, so lookups stay inside
     * this layout.
     */
    @NonNull
    public static GlobalNotifyBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_global_notify_super, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
