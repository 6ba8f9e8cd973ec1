/*
 * Binds layout dialog_game_select, with its close and start buttons and its game list, to typed
 * fields. inflate builds the view tree under an optional parent and always finishes in bind. bind
 * is also the entry point for a tree inflated elsewhere. It checks the three ids in a fixed order
 * and returns a binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnCloseGame;

  @NonNull
  public final Button btnStartGame;

  @NonNull
  public final RecyclerView listGame;

  /**
   * Takes the views positionally; btnCloseGame and btnStartGame share a type, so swapping them at
   * a call site compiles but binds the wrong buttons.
   */
  public GameSelectBinding(@NonNull ConstraintLayout root, @NonNull Button btnCloseGame,
      @NonNull Button btnStartGame, @NonNull RecyclerView listGame) {
    this.root = root;
    this.btnCloseGame = btnCloseGame;
    this.btnStartGame = btnStartGame;
    this.listGame = listGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSelectBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If both buttons are missing, btn_close_game is reported because it is looked up first.
      id = R.id.btn_close_game;
      Button btnCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGame == null) {
        break missingId;
      }

      id = R.id.btn_start_game;
      Button btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.list_game;
      RecyclerView listGame = ViewBindings.findChildViewById(rootView, id);
      if (listGame == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new GameSelectBinding((ConstraintLayout) rootView, btnCloseGame, btnStartGame,
          listGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing was dereferenced, so a
    // caller that catches it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
