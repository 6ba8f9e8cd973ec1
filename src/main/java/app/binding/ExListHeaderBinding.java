/*
 * Binds item_ex_list_header: a LinearLayout root holding three TextViews. inflate creates the tree
 * from the layout and passes it to bind. bind fetches the three text views in a fixed order and
 * returns the filled binding. At the first lookup that comes back null, it throws a
 * NullPointerException carrying that view's resource name instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView beBrokenTimesText;

  @NonNull
  public final TextView breakTimesText;

  @NonNull
  public final TextView exNumText;

  public ExListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beBrokenTimesText, @NonNull TextView breakTimesText,
      @NonNull TextView exNumText) {
    this.rootView = rootView;
    this.beBrokenTimesText = beBrokenTimesText;
    this.breakTimesText = breakTimesText;
    this.exNumText = exNumText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ex_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup jumps straight past the return with id still holding the failing id. For
    // example, if only id_tv_break_times is absent, the second check breaks out and that name is
    // reported; id_tv_ex_num is never looked up.
    missingId: {
      id = R.id.id_tv_be_broken_times;
      TextView beBrokenTimesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beBrokenTimesText == null) {
        break missingId;
      }

      id = R.id.id_tv_break_times;
      TextView breakTimesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (breakTimesText == null) {
        break missingId;
      }

      id = R.id.id_tv_ex_num;
      TextView exNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exNumText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ExListHeaderBinding((LinearLayout) rootView, beBrokenTimesText, breakTimesText,
          exNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
