/*
 * Binds the dialog_level_reward_result_special layout, whose only required child is a PAGView
 * under a RelativeLayout root. Inflation, optional attachment to a parent and then bind form the
 * single path to a binding. bind throws a NullPointerException naming pagview if that view is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

import org.libpag.PAGView;

public final class LevelRewardResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PAGView pagview;

  public LevelRewardResultBinding(@NonNull RelativeLayout rootView, @NonNull PAGView pagview) {
    this.rootView = rootView;
    this.pagview = pagview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout has a single lookup, so any exception from bind can only name pagview.
    View root = inflater.inflate(R.layout.dialog_level_reward_result_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelRewardResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pagview;
      PAGView pagview = ViewBindings.findChildViewById(rootView, R.id.pagview);
      if (pagview == null) {
        break missingId;
      }

      // Building the binding also casts the root, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LevelRewardResultBinding((RelativeLayout) rootView, pagview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
