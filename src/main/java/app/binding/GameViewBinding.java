/*
 * Connects the game screen layout to typed fields for its exit button, hide button, toolbar and
 * game container. The inflate methods build the layout and pass its root to bind. bind can also
 * wrap a root that was inflated elsewhere. It resolves the four children by id and only then calls
 * the constructor. If any lookup fails, no binding is created and a NullPointerException names the
 * missing resource, so every field of an instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class GameViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FrameLayout gameView;

  public GameViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exitButton,
      @NonNull ImageView hideButton, @NonNull ConstraintLayout toolbar,
      @NonNull FrameLayout gameView) {
    this.root = rootView;
    this.exitButton = exitButton;
    this.hideButton = hideButton;
    this.toolbar = toolbar;
    this.gameView = gameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root's XML layout attributes become params suited
    // to that parent.
    View root = inflater.inflate(R.layout.layout_game_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss breaks out. For example, if btn_exit
      // and cl_toolbar are both absent, only btn_exit is reported.
      id = R.id.btn_exit;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.gameView;
      FrameLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new GameViewBinding((ConstraintLayout) rootView, exitButton, hideButton, toolbar,
          gameView);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
