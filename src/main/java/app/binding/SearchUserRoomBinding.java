/*
 * Exposes the views of the activity_search_user_room layout as typed fields under a LinearLayout
 * root: an EasyRecyclerAndHolderView, a search EditText, a SearchView, three ImageViews, a
 * LinearLayout, and a RelativeLayout alongside a TextView. inflate builds the tree from that
 * layout and passes its root to bind. bind resolves nine child ids one after another and returns
 * the binding only when all of them are found; otherwise it throws a NullPointerException naming
 * the first missing id. The constructor stores the references as given without checking them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class SearchUserRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EasyRecyclerAndHolderView easyRecycler;

  @NonNull
  public final EditText searchEdit;

  /**
   * Found under R.id.fl_result; its type is the SearchView imported above, not the Android
   * framework widget of that name.
   */
  @NonNull
  public final SearchView searchResult;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout recommends;

  /**
   * Found under R.id.rl_user_cancel; userCancelText is looked up separately by its own id,
   * tv_user_cancel.
   */
  @NonNull
  public final RelativeLayout userCancelLayout;

  @NonNull
  public final TextView userCancelText;

  public SearchUserRoomBinding(@NonNull LinearLayout root,
      @NonNull EasyRecyclerAndHolderView easyRecycler, @NonNull EditText searchEdit,
      @NonNull SearchView searchResult, @NonNull ImageView back, @NonNull ImageView clearIcon,
      @NonNull ImageView searchIcon, @NonNull LinearLayout recommends,
      @NonNull RelativeLayout userCancelLayout, @NonNull TextView userCancelText) {
    this.root = root;
    this.easyRecycler = easyRecycler;
    this.searchEdit = searchEdit;
    this.searchResult = searchResult;
    this.back = back;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.recommends = recommends;
    this.userCancelLayout = userCancelLayout;
    this.userCancelText = userCancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and the root's layout_ attributes get no LayoutParams because there
    // is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_user_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported: if iv_back and ll_recommends are both
    // absent, the search stops at iv_back and the message names it.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (easyRecycler == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.fl_result;
      SearchView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_recommends;
      LinearLayout recommends = ViewBindings.findChildViewById(rootView, id);
      if (recommends == null) {
        break missingId;
      }

      id = R.id.rl_user_cancel;
      RelativeLayout userCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCancelLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_cancel;
      TextView userCancelText = ViewBindings.findChildViewById(rootView, id);
      if (userCancelText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type of the root
      // field; any other root type throws a ClassCastException here.
      return new SearchUserRoomBinding((LinearLayout) rootView, easyRecycler, searchEdit,
          searchResult, back, clearIcon, searchIcon, recommends, userCancelLayout, userCancelText);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
