/*
 * Binds the slice_top_message layout, whose ConstraintLayout root contains a title
 * ConstraintLayout and two TextViews. bind casts the root, then finds clTopTitle, tvHorn and
 * tvTopic in that order, and builds the binding only when all three are found. Both inflate paths
 * lead to bind. The first absent child raises a NullPointerException naming its id, and the
 * container field is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class TopMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final TextView hornText;

  @NonNull
  public final TextView topicText;

  public TopMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout clTopTitle,
      @NonNull TextView tvHorn, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.container = constraintLayout;
    this.topTitleLayout = clTopTitle;
    this.hornText = tvHorn;
    this.topicText = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so any attach to the parent comes only from
    // the addView call below.
    View root = inflater.inflate(R.layout.slice_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMessageBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing-view check. Unlike the ids used elsewhere in this
      // package, the ids in this layout are camelCase.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.clTopTitle;
      // If a clTopTitle view is found but is not a ConstraintLayout, the cast made by
      // findChildViewById throws a ClassCastException instead of the missing-view error.
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.tvHorn;
      TextView tvHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvHorn == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast a second time here, and the rootView and container fields end up holding
      // the same object.
      return new TopMessageBinding((ConstraintLayout) rootView, constraintLayout, clTopTitle,
          tvHorn, tvTopic);
    }
    // id still holds the last id that was set, which is the one whose lookup failed; for example,
    // if tvHorn is absent, the message names tvHorn and tvTopic is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
