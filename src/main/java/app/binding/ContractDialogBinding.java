/*
 * Gives typed access to the views of the contract dialog layout. inflate builds the layout from
 * R.layout.dialog_contract_parent and passes it to bind. bind looks up nine child views in a fixed
 * order and either returns a binding holding all of them or throws, naming the first one that is
 * absent. All fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/** Binding for dialog_contract_parent.xml */
public final class ContractDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  /**
   * Declared as plain View, so a view of any class at img_close satisfies bind.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView contractImage;

  @NonNull
  public final RadioGroup remoteGroup;

  @NonNull
  public final RadioGroup wantGroup;

  @NonNull
  public final TextView remoteTitle;

  @NonNull
  public final TextView title;

  public ContractDialogBinding(@NonNull ConstraintLayout root, @NonNull Button confirmButton,
      @NonNull ConstraintLayout bgLayout, @NonNull ConstraintLayout centerLayout,
      @NonNull View closeButton, @NonNull ImageView contractImage, @NonNull RadioGroup remoteGroup,
      @NonNull RadioGroup wantGroup, @NonNull TextView remoteTitle, @NonNull TextView title) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.bgLayout = bgLayout;
    this.centerLayout = centerLayout;
    this.closeButton = closeButton;
    this.contractImage = contractImage;
    this.remoteGroup = remoteGroup;
    this.wantGroup = wantGroup;
    this.remoteTitle = remoteTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is left detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested: the parent, if any, only
    // supplies layout parameters, and the explicit addView below does the attaching, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_contract_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractDialogBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so when a break leaves the labeled block, id
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cl_center;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      // Example: if img_close is absent, the four earlier lookups succeed, the break leaves id as
      // R.id.img_close, and the exception message ends with that id's resource name.
      id = R.id.img_close;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_contract;
      ImageView contractImage = ViewBindings.findChildViewById(rootView, id);
      if (contractImage == null) {
        break missingId;
      }

      id = R.id.ll_remote;
      RadioGroup remoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (remoteGroup == null) {
        break missingId;
      }

      id = R.id.ll_want;
      RadioGroup wantGroup = ViewBindings.findChildViewById(rootView, id);
      if (wantGroup == null) {
        break missingId;
      }

      id = R.id.text_remote_title;
      TextView remoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ContractDialogBinding((ConstraintLayout) rootView, confirmButton, bgLayout,
          centerLayout, closeButton, contractImage, remoteGroup, wantGroup, remoteTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
