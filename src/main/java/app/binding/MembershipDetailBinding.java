/*
 * Gives typed access to the single MembershipPanelView of the dialog_membership_detail layout,
 * whose root is a ConstraintLayout. inflate produces the root view and hands it to bind, which
 * looks up the panel by id and either wraps both views or throws with the missing id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.vip.view.MembershipPanelView;

public final class MembershipDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MembershipPanelView panelView;

  public MembershipDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MembershipPanelView panelView) {
    this.rootView = rootView;
    this.panelView = panelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, which bind needs; attaching
    // is left to the addView below when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_membership_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_panel;
      MembershipPanelView panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new MembershipDetailBinding((ConstraintLayout) rootView, panelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
