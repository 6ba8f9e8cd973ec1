/*
 * Binds the activity_game layout: a ConstraintLayout root with six required children, namely two
 * ImageViews, a Button, a nested ConstraintLayout, a FrameLayout and an AppCompatEditText. inflate
 * inflates the layout detached, optionally adds it to the given parent, then passes it to bind.
 * bind looks the children up one by one in a fixed order and stops at the first one not found,
 * throwing with that id's resource name. It calls the constructor only when all six are found, and
 * since the fields are final, a binding always refers to the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnHide;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clGameInput;

  @NonNull
  public final FrameLayout gameView;

  @NonNull
  public final AppCompatEditText input;

  public GameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
      @NonNull ImageView btnHide, @NonNull Button btnSend, @NonNull ConstraintLayout clGameInput,
      @NonNull FrameLayout gameView, @NonNull AppCompatEditText input) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnHide = btnHide;
    this.btnSend = btnSend;
    this.clGameInput = clGameInput;
    this.gameView = gameView;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the
    // returned root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // A non-null parent is required when attachToParent is true. The one-argument overload passes
    // false, so this branch is never taken on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_send is missing, btn_exit and btn_hide are found first and the error names
    // btn_send.
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      ImageView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_game_input;
      ConstraintLayout clGameInput = ViewBindings.findChildViewById(rootView, id);
      if (clGameInput == null) {
        break missingId;
      }

      id = R.id.gameView;
      FrameLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new GameBinding((ConstraintLayout) rootView, btnExit, btnHide, btnSend, clGameInput,
          gameView, input);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
