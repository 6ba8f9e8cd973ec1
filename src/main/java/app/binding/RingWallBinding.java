/*
 * Binds the activity_ring_wall layout, rooted in a RelativeLayout, to nine children: a failure
 * view, empty-state icon and text, an upWall image, a switch in its container, a recycler view,
 * and a toolbar inside its own layout. inflate builds the tree and hands it to bind. bind resolves
 * each child by id in a fixed order and stores it in a final field. Any id that cannot be found
 * aborts the whole binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

public final class RingWallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout failedView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView upWall;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RMSwitch wallSwitch;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView emptyDesc;

  /**
   * The constructor trusts its caller and copies each argument into the field of the same
   * position, without checks.
   */
  public RingWallBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout failedView,
      @NonNull ImageView emptyIcon, @NonNull ImageView upWall,
      @NonNull LinearLayout switchContainer, @NonNull EasyRecyclerAndHolderView recyclerView,
      @NonNull RelativeLayout toolbarLayout, @NonNull RMSwitch wallSwitch,
      @NonNull BaseToolBar toolbar, @NonNull TextView emptyDesc) {
    this.root = rootView;
    this.failedView = failedView;
    this.emptyIcon = emptyIcon;
    this.upWall = upWall;
    this.switchContainer = switchContainer;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.wallSwitch = wallSwitch;
    this.toolbar = toolbar;
    this.emptyDesc = emptyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RingWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root-level layout parameters declared in the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.activity_ring_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingWallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id is stored before its lookup, so on a break, id identifies the first absent view and
    // no later ones are searched.
    missingId: {
      id = R.id.failed_view;
      RelativeLayout failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_up_wall;
      ImageView upWall = ViewBindings.findChildViewById(rootView, id);
      if (upWall == null) {
        break missingId;
      }

      // The resource id is ll_swich, while the field is switchContainer; renaming one without the
      // other breaks the lookup or the references.
      id = R.id.ll_swich;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // toolbarLayout and toolbar are different views with different ids, and both are required
      // here.
      id = R.id.rl_toolbar;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.switch_wall;
      RMSwitch wallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wallSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires a RelativeLayout root, or it
      // throws ClassCastException.
      return new RingWallBinding((RelativeLayout) rootView, failedView, emptyIcon, upWall,
          switchContainer, recyclerView, toolbarLayout, wallSwitch, toolbar, emptyDesc);
    }
    // For example, if switch_wall is missing, id keeps its value, and the message ends in
    // id/switch_wall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
