/*
 * Binds the item_friend_list_header layout: a RelativeLayout root containing three FrameLayouts, a
 * search ImageView, a nested RelativeLayout and three count TextViews. inflate builds the tree and
 * calls bind. bind resolves the eight child IDs in order, throws a NullPointerException naming the
 * first one missing, and otherwise constructs the binding with the views positioned as its
 * constructor expects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ItemFriendListHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accompanyNum;

  @NonNull
  public final FrameLayout flAccompany;

  @NonNull
  public final FrameLayout flPredecessor;

  @NonNull
  public final FrameLayout flRelation;

  @NonNull
  public final ImageView ivSearchFriend;

  @NonNull
  public final RelativeLayout rlApplyList;

  @NonNull
  public final TextView applyNum;

  @NonNull
  public final TextView predecessorNum;

  /**
   * Parameters go containers first, then the icon and nested layout, then the counts accompanyNum,
   * applyNum, predecessorNum, which is not the order the fields are declared; bind passes them by
   * position, and the three FrameLayouts and three TextViews can each be swapped without a compile
   * error.
   */
  public ItemFriendListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAccompany, @NonNull FrameLayout flPredecessor,
      @NonNull FrameLayout flRelation, @NonNull ImageView ivSearchFriend,
      @NonNull RelativeLayout rlApplyList, @NonNull TextView accompanyNum,
      @NonNull TextView applyNum, @NonNull TextView predecessorNum) {
    this.rootView = rootView;
    this.accompanyNum = accompanyNum;
    this.flAccompany = flAccompany;
    this.flPredecessor = flPredecessor;
    this.flRelation = flRelation;
    this.ivSearchFriend = ivSearchFriend;
    this.rlApplyList = rlApplyList;
    this.applyNum = applyNum;
    this.predecessorNum = predecessorNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below performs the attachment and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Checks start with fl_accompany and end with tv_predecessor_num, so the reported ID is the
      // earliest missing one in that sequence.
      id = R.id.fl_accompany;
      FrameLayout flAccompany = ViewBindings.findChildViewById(rootView, id);
      if (flAccompany == null) {
        break missingId;
      }

      id = R.id.fl_predecessor;
      FrameLayout flPredecessor = ViewBindings.findChildViewById(rootView, id);
      if (flPredecessor == null) {
        break missingId;
      }

      id = R.id.fl_relation;
      FrameLayout flRelation = ViewBindings.findChildViewById(rootView, id);
      if (flRelation == null) {
        break missingId;
      }

      id = R.id.iv_search_friend;
      ImageView ivSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFriend == null) {
        break missingId;
      }

      id = R.id.rl_apply_list;
      // The lookup searches below the root, so this nested RelativeLayout is a separate view from
      // the root, even though both have the same class.
      RelativeLayout rlApplyList = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyList == null) {
        break missingId;
      }

      id = R.id.tv_accompany_num;
      TextView accompanyNum = ViewBindings.findChildViewById(rootView, id);
      if (accompanyNum == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView applyNum = ViewBindings.findChildViewById(rootView, id);
      if (applyNum == null) {
        break missingId;
      }

      id = R.id.tv_predecessor_num;
      TextView predecessorNum = ViewBindings.findChildViewById(rootView, id);
      if (predecessorNum == null) {
        break missingId;
      }

      // All eight views were found; the root must itself be a RelativeLayout for this cast.
      return new ItemFriendListHeaderBinding((RelativeLayout) rootView, flAccompany,
          flPredecessor, flRelation, ivSearchFriend, rlApplyList, accompanyNum, applyNum,
          predecessorNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
