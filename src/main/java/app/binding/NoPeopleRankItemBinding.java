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

/**
 * Binds no_people_rank_item. bind returns an instance only when all 1 child views are found,
 * so every field is non-null.
 */
public final class NoPeopleRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noPeopleText;

  private NoPeopleRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView noPeopleText) {
    this.rootView = rootView;
    this.noPeopleText = noPeopleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPeopleRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPeopleRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_people_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPeopleRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_people_text;
      TextView noPeopleText = ViewBindings.findChildViewById(rootView, id);
      if (noPeopleText == null) {
        break missingId;
      }

      return new NoPeopleRankItemBinding((LinearLayout) rootView, noPeopleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
