/*
 * Wraps the slice_jump_lucy_buttom layout, whose root is a LinearLayout, giving typed access to a
 * game image and name, the view_game row, an ActivityWindowViews button and a nested luck-entrance
 * section. inflate creates the layout and passes its root to bind, and bind finds each child by
 * ID. Binding aborts with a NullPointerException that names the first child it cannot find. The
 * luck entrance is stored not as a raw view but as a ViewCountDownLuckBinding made from the found
 * view, so its own children are reached through that object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.ActivityWindowViews;

public final class JumpLucyButtomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final ActivityWindowViews jumpLucyButton;

  /**
   * Binding over the luck_entrance subtree, built in bind from the view carrying that ID.
   */
  @NonNull
  public final ViewCountDownLuckBinding luckEntrance;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout viewGame;

  public JumpLucyButtomBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameImage,
      @NonNull ActivityWindowViews jumpLucyButton, @NonNull ViewCountDownLuckBinding luckEntrance,
      @NonNull LinearLayout container, @NonNull TextView gameName, @NonNull LinearLayout viewGame) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.jumpLucyButton = jumpLucyButton;
    this.luckEntrance = luckEntrance;
    this.container = container;
    this.gameName = gameName;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JumpLucyButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumpLucyButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching only afterwards means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slice_jump_lucy_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumpLucyButtomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_game;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.iv_jump_lucy_buttom;
      ActivityWindowViews jumpLucyButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpLucyButton == null) {
        break missingId;
      }

      id = R.id.luck_entrance;
      // Held as a plain View because only the nested binding uses it. The nested bind call runs
      // only after this null check, so a missing luck_entrance is reported here under its own ID.
      View luckEntrance = ViewBindings.findChildViewById(rootView, id);
      if (luckEntrance == null) {
        break missingId;
      }
      ViewCountDownLuckBinding binding_luckEntrance = ViewCountDownLuckBinding.bind(luckEntrance);

      // Taking the root needs no null check; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.view_game;
      LinearLayout viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }

      return new JumpLucyButtomBinding((LinearLayout) rootView, gameImage, jumpLucyButton,
          binding_luckEntrance, container, gameName, viewGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
