/*
 * Binds the item_dialog_game_select layout: a ConstraintLayout root holding a selection
 * FrameLayout, a NiceImageView icon and a name TextView. inflate builds the tree and delegates to
 * bind. bind resolves the three children in order and builds the instance, or throws a
 * NullPointerException naming the first id it could not find. All fields are final, so one
 * instance stays tied to one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class GameSelectDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView imgGameIcon;

  @NonNull
  public final FrameLayout flViewSelect;

  @NonNull
  public final TextView textGameName;

  /**
   * The constructor takes flViewSelect before imgGameIcon, unlike the field order, and bind passes
   * its arguments in this parameter order.
   */
  public GameSelectDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flViewSelect, @NonNull NiceImageView imgGameIcon,
      @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.imgGameIcon = imgGameIcon;
    this.flViewSelect = flViewSelect;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation and only on request. A null parent combined
   * with attachToParent true fails inside addView.
   */
  @NonNull
  public static GameSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_game_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order fl_view_select, img_game_icon, text_game_name; the first one that is
   * absent is the only one reported.
   */
  @NonNull
  public static GameSelectDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_view_select;
      FrameLayout flViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (flViewSelect == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      NiceImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.text_game_name;
      TextView textGameName = ViewBindings.findChildViewById(rootView, id);
      if (textGameName == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's top element; a different root type ends
      // in a ClassCastException, not the missing-view message.
      return new GameSelectDialogItemBinding((ConstraintLayout) rootView, flViewSelect,
          imgGameIcon, textGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
