/*
 * Binds item_personality_characteristics: a LinearLayout root, a WarpLinearLayout and a TextView.
 * inflate produces the layout detached, adds it to the parent only on request, and passes it to
 * bind. bind looks up id_warp and then tv_title, and throws before any binding is built, naming
 * the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.WarpLinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalityCharacteristicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout idWarp;

  @NonNull
  public final TextView tvTitle;

  public PersonalityCharacteristicsBinding(@NonNull LinearLayout rootView,
      @NonNull WarpLinearLayout idWarp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idWarp = idWarp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalityCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent, if any, only shapes layout params. addView below performs the
    // attach.
    View root = inflater.inflate(R.layout.item_personality_characteristics, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalityCharacteristicsBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    missingId: {
      // id_warp is checked first, so a layout missing both children reports id_warp.
      id = R.id.id_warp;
      WarpLinearLayout idWarp = ViewBindings.findChildViewById(rootView, id);
      if (idWarp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. Both children have
      // already been checked non-null by this point.
      return new PersonalityCharacteristicsBinding((LinearLayout) rootView, idWarp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
