/*
 * Collects the views of the activity_search layout into typed fields under a FrameLayout root: an
 * EditText, three ImageViews, a SearchView, four label and tag layouts, a WarpLinearLayout, two
 * EasyRecyclerAndHolderView instances and a TextView. Both inflate overloads end in bind, which
 * finds thirteen children by id in a fixed order. If any is absent it throws a
 * NullPointerException naming the first one, so a binding it returns never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.SearchView;
import com.branebex.kuoquan.common.views.WarpLinearLayout;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout historyTagLayout;

  @NonNull
  public final RelativeLayout labelsLayout;

  @NonNull
  public final LinearLayout searchLablesLayout;

  @NonNull
  public final LinearLayout whereTagLayout;

  /**
   * roomRecycler and hotSearchLine share the EasyRecyclerAndHolderView type but come from the ids
   * recycler_view_room and tv_id_hotsearch_line respectively.
   */
  @NonNull
  public final EasyRecyclerAndHolderView roomRecycler;

  @NonNull
  public final WarpLinearLayout historySearchLine;

  @NonNull
  public final EasyRecyclerAndHolderView hotSearchLine;

  @NonNull
  public final TextView removeHistory;

  /**
   * Takes the views as found and does no checking of its own. Going through bind is what ensures
   * none is missing.
   */
  public SearchBinding(@NonNull FrameLayout root, @NonNull EditText searchContent,
      @NonNull SearchView searchView, @NonNull ImageView ivBack,
      @NonNull ImageView ivContentClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout historyTagLayout, @NonNull RelativeLayout labelsLayout,
      @NonNull LinearLayout searchLablesLayout, @NonNull LinearLayout whereTagLayout,
      @NonNull EasyRecyclerAndHolderView roomRecycler, @NonNull WarpLinearLayout historySearchLine,
      @NonNull EasyRecyclerAndHolderView hotSearchLine, @NonNull TextView removeHistory) {
    this.root = root;
    this.searchContent = searchContent;
    this.searchView = searchView;
    this.ivBack = ivBack;
    this.ivContentClear = ivContentClear;
    this.ivSearch = ivSearch;
    this.historyTagLayout = historyTagLayout;
    this.labelsLayout = labelsLayout;
    this.searchLablesLayout = searchLablesLayout;
    this.whereTagLayout = whereTagLayout;
    this.roomRecycler = roomRecycler;
    this.historySearchLine = historySearchLine;
    this.hotSearchLine = hotSearchLine;
    this.removeHistory = removeHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is its FrameLayout root,
    // not the parent. The view is added to the parent only after inflation, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.fl_result;
      // The result is cast to SearchView at this assignment, so a view of another type under
      // fl_result throws a ClassCastException rather than taking the missing-id path.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_history_tag;
      LinearLayout historyTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      RelativeLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_lables;
      LinearLayout searchLablesLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLablesLayout == null) {
        break missingId;
      }

      id = R.id.ll_wheretag;
      LinearLayout whereTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereTagLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If recycler_view_room and tv_remove_history
      // were both absent, the chain breaks at recycler_view_room first.
      id = R.id.recycler_view_room;
      EasyRecyclerAndHolderView roomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomRecycler == null) {
        break missingId;
      }

      id = R.id.tv_id_historysearch_line;
      WarpLinearLayout historySearchLine = ViewBindings.findChildViewById(rootView, id);
      if (historySearchLine == null) {
        break missingId;
      }

      id = R.id.tv_id_hotsearch_line;
      EasyRecyclerAndHolderView hotSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLine == null) {
        break missingId;
      }

      id = R.id.tv_remove_history;
      TextView removeHistory = ViewBindings.findChildViewById(rootView, id);
      if (removeHistory == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point. rootView is cast to FrameLayout only
      // now, so a wrong root type shows up as a ClassCastException after the ids have been
      // checked.
      return new SearchBinding((FrameLayout) rootView, searchContent, searchView, ivBack,
          ivContentClear, ivSearch, historyTagLayout, labelsLayout, searchLablesLayout,
          whereTagLayout, roomRecycler, historySearchLine, hotSearchLine, removeHistory);
    }
    // getResourceName converts the stored integer id into its package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
