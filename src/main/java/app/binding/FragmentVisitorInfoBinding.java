package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;

/**
 * Holds the views of fragment_visitor_info. Every field is non-null once constructed, because bind
 * throws before reaching the constructor if any lookup fails.
 */
public final class FragmentVisitorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final Group gpRecharge;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat ll3;

  @NonNull
  public final LinearLayoutCompat ll4;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAlbumNumber;

  @NonNull
  public final TextView tvFriendshipNumber;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUnread1;

  @NonNull
  public final TextView tvUnread3;

  @NonNull
  public final TextView tvUnread4;

  @NonNull
  public final TextView tvVisitorNumber;

  @NonNull
  public final View vMark;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Takes views that are already resolved and checks none of them, so a caller other than bind
   * must supply the root and every child itself.
   */
  public FragmentVisitorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedView failedView, @NonNull Group gpRecharge,
      @NonNull LinearLayoutCompat ll, @NonNull LinearLayoutCompat ll3,
      @NonNull LinearLayoutCompat ll4, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVisitor, @NonNull TextView text, @NonNull TextView tvAlbumNumber,
      @NonNull TextView tvFriendshipNumber, @NonNull TextView tvSubmit,
      @NonNull TextView tvUnread1, @NonNull TextView tvUnread3, @NonNull TextView tvUnread4,
      @NonNull TextView tvVisitorNumber, @NonNull View vMark, @NonNull View view1,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.gpRecharge = gpRecharge;
    this.ll = ll;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.refreshLayout = refreshLayout;
    this.rvVisitor = rvVisitor;
    this.text = text;
    this.tvAlbumNumber = tvAlbumNumber;
    this.tvFriendshipNumber = tvFriendshipNumber;
    this.tvSubmit = tvSubmit;
    this.tvUnread1 = tvUnread1;
    this.tvUnread3 = tvUnread3;
    this.tvUnread4 = tvUnread4;
    this.tvVisitorNumber = tvVisitorNumber;
    this.vMark = vMark;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_visitor_info, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException before any
    // child is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, and only a full
    // pass reaches the return inside. Lookups run in declaration order, so when several views are
    // absent only the first is named, starting with failed_view.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.gp_recharge;
      Group gpRecharge = ViewBindings.findChildViewById(rootView, id);
      if (gpRecharge == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayoutCompat ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayoutCompat ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_visitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      // This id comes from the library's R class, not the app's, so the text view in the layout
      // must carry that id for the lookup to succeed.
      id = com.branebex.kuoquan.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_album_number;
      TextView tvAlbumNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumNumber == null) {
        break missingId;
      }

      id = R.id.tv_friendship_number;
      TextView tvFriendshipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendshipNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_unread_1;
      TextView tvUnread1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread1 == null) {
        break missingId;
      }

      id = R.id.tv_unread_3;
      TextView tvUnread3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread3 == null) {
        break missingId;
      }

      id = R.id.tv_unread_4;
      TextView tvUnread4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread4 == null) {
        break missingId;
      }

      id = R.id.tv_visitor_number;
      TextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      id = R.id.v_mark;
      View vMark = ViewBindings.findChildViewById(rootView, id);
      if (vMark == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentVisitorInfoBinding((ConstraintLayout) rootView, failedView, gpRecharge,
          ll, ll3, ll4, refreshLayout, rvVisitor, text, tvAlbumNumber, tvFriendshipNumber,
          tvSubmit, tvUnread1, tvUnread3, tvUnread4, tvVisitorNumber, vMark, view1, view3, view4);
    }
    // A missing view fails as a NullPointerException carrying the resource name. For example, a
    // missing v_mark reports a name ending in id/v_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
