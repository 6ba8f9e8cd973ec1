/*
 * Wraps the slice_room_graffiti layout, whose root is itself a GraffitiPanelView, so there are no
 * children to look up. bind only checks for null and casts, and rootView and graffitiPanel are the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiPanelView;

public final class RoomGraffitiBinding implements ViewBinding {
  @NonNull
  public final GraffitiPanelView rootView;

  @NonNull
  public final GraffitiPanelView graffitiPanel;

  public RoomGraffitiBinding(@NonNull GraffitiPanelView rootView,
      @NonNull GraffitiPanelView graffitiPanel) {
    this.rootView = rootView;
    this.graffitiPanel = graffitiPanel;
  }

  @Override
  @NonNull
  public GraffitiPanelView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGraffitiBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast and
    // reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    GraffitiPanelView graffitiPanel = (GraffitiPanelView) rootView;

    return new RoomGraffitiBinding((GraffitiPanelView) rootView, graffitiPanel);
  }
}
