/*
 * Binds the view_topic_panel layout: a FrameLayout root containing a panel LinearLayout, a
 * RecyclerView, two text views and a ViewPager. bind takes the root itself as rootContainer, then
 * looks up the five children in order and throws on the first absent one. The inflate overloads
 * create the tree and call bind. Since root and rootContainer are both the root view, either field
 * reaches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

/**
 * ViewBinding for R.layout.view_topic_panel
 */
public final class ViewTopicPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final RecyclerView topicTypeList;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ViewPager topicPager;

  public ViewTopicPanelBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootContainer,
      @NonNull LinearLayout panelContainer, @NonNull RecyclerView topicTypeList,
      @NonNull TextView closeButton, @NonNull TextView confirmButton,
      @NonNull ViewPager topicPager) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.panelContainer = panelContainer;
    this.topicTypeList = topicTypeList;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.topicPager = topicPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTopicPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup and leaves id unassigned. A root that is not a
      // FrameLayout therefore throws ClassCastException before any child is checked.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // From here on, id is set before each lookup. The exception names ll_topic_panel_container,
      // rv_topic_type, tv_topic_close, tv_topic_confirm or vp_topic, whichever is missing first.
      id = R.id.ll_topic_panel_container;
      LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.rv_topic_type;
      RecyclerView topicTypeList = ViewBindings.findChildViewById(rootView, id);
      if (topicTypeList == null) {
        break missingId;
      }

      id = R.id.tv_topic_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_topic_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The ViewPager is looked up last, so a missing pager is reported only once the four earlier
      // children exist.
      id = R.id.vp_topic;
      ViewPager topicPager = ViewBindings.findChildViewById(rootView, id);
      if (topicPager == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. It is the same object already held in
      // rootContainer.
      return new ViewTopicPanelBinding((FrameLayout) rootView, rootContainer, panelContainer,
          topicTypeList, closeButton, confirmButton, topicPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false whatever the argument, so the inflater
    // returns the layout's own root, not parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.view_topic_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
