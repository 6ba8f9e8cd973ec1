package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;

import g.NonNull;
import g.Nullable;
import m3.ViewBinding;
import m3.ViewBindings;

/**
 * Binding for fragment_visitor_track with a ConstraintLayout root and seven required children. One
 * of them, vipGroup, is a ConstraintLayout Group.
 */
public final class VisitorTrackFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView trackList;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView openText;

  @NonNull
  public final View divider;

  public VisitorTrackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedView failedView, @NonNull Group vipGroup,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull RecyclerView trackList,
      @NonNull TextView text, @NonNull TextView openText, @NonNull View divider) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.vipGroup = vipGroup;
    this.refreshLayout = refreshLayout;
    this.trackList = trackList;
    this.text = text;
    this.openText = openText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visitor_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorTrackFragmentBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      // A Group is looked up by id like any other child. If it is absent, binding fails like any
      // other missing view.
      id = R.id.gp_vip;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_track;
      RecyclerView trackList = ViewBindings.findChildViewById(rootView, id);
      if (trackList == null) {
        break missingId;
      }

      // This id comes from the io.rong.imlib R class rather than the app's own. The layout's
      // TextView must carry that id.
      id = com.branebex.kuoquan.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this id satisfies it.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VisitorTrackFragmentBinding((ConstraintLayout) rootView, failedView, vipGroup,
          refreshLayout, trackList, text, openText, divider);
    }
    // Names the resource of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
