/*
 * Wraps the item_high_light_type_two layout, which has a LinearLayout root, a custom list view and
 * two text views. The class exposes them as final fields that are set once in the constructor. The
 * inflate overloads build the tree and hand its root to bind. bind resolves each child id in a
 * fixed order and either returns a complete binding or throws naming the first id it could not
 * find, so a successfully returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class ItemHighLightTypeTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvYymm;

  public ItemHighLightTypeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, @NonNull TextView tvDd,
      @NonNull TextView tvYymm) {
    this.rootView = rootView;
    this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
    this.tvDd = tvDd;
    this.tvYymm = tvYymm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighLightTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighLightTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but measured against parent's layout parameters when parent
    // is given. It is added manually only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_high_light_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighLightTypeTwoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the earliest one, starting
      // here with easyrecyclerandholderview, is reported.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecyclerAndHolderView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerAndHolderView == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = ViewBindings.findChildViewById(rootView, id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_yymm;
      TextView tvYymm = ViewBindings.findChildViewById(rootView, id);
      if (tvYymm == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new ItemHighLightTypeTwoBinding((LinearLayout) rootView, easyRecyclerAndHolderView,
          tvDd, tvYymm);
    }
    // id holds whichever lookup failed last. getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
