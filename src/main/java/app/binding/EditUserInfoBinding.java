/*
 * Binds the fragment_edit_user_info layout to typed fields: a LinearLayout root with twenty-six
 * required descendants, including layouts, text views, two RecyclerViews, a progress bar, a
 * toolbar and several custom view types. Either inflate overload builds the tree and passes its
 * root to bind. bind looks the ids up one at a time in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Only when every lookup succeeds does bind
 * pass the views, by position, to the constructor, which stores them in final fields. No view is
 * looked up again after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.userCenter.view.PicCheckingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUserInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addLabelText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final RelativeLayout cityLayout;

  /**
   * Found under id rl_custom_labels but typed LinearLayout; the view in the layout must really be
   * a LinearLayout, whatever the id prefix suggests.
   */
  @NonNull
  public final LinearLayout customLabelsLayout;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final RelativeLayout genderLayout;

  /**
   * One of two RecyclerViews in this layout, told apart from recyclerView only by its id,
   * id_recyclerview against recycler_view. Code that swaps the two compiles and runs but fills the
   * wrong list.
   */
  @NonNull
  public final RecyclerView idRecyclerView;

  /**
   * Looked up by id iv_label_buttom, which is spelled differently from the field name; search the
   * layout by that id, not by this name.
   */
  @NonNull
  public final ImageView labelBottomImage;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final TextView nobleDescText;

  @NonNull
  public final FrameLayout picErrorLayout;

  @NonNull
  public final OvalImageView picImage;

  @NonNull
  public final PicCheckingView picChecking;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by id progress_precent; the field name mirrors that id's spelling.
   */
  @NonNull
  public final TextView progressPrecent;

  @NonNull
  public final TextView perfectionText;

  @NonNull
  public final TextView picProgressText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView personalityNotifyText;

  @NonNull
  public final RelativeLayout personalityNotifyLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final RelativeLayout userPicLayout;

  /**
   * The parameters follow bind's lookup order, which is the id names sorted alphabetically, not
   * the order in which the fields are declared. There are ten TextView and seven RelativeLayout
   * parameters, so swapping two of the same type still compiles and quietly points a field at the
   * wrong view. Any new view must go into the same position here and at the call in bind.
   */
  public EditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout picErrorLayout,
      @NonNull RecyclerView idRecyclerView, @NonNull ImageView labelBottomImage,
      @NonNull OvalImageView picImage, @NonNull PicCheckingView picChecking,
      @NonNull ProgressBar progressBar, @NonNull TextView progressPrecent,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout birthdayLayout,
      @NonNull RelativeLayout cityLayout, @NonNull LinearLayout customLabelsLayout,
      @NonNull RelativeLayout descLayout, @NonNull RelativeLayout genderLayout,
      @NonNull RelativeLayout nickNameLayout, @NonNull RelativeLayout personalityNotifyLayout,
      @NonNull RelativeLayout userPicLayout, @NonNull BaseToolBar toolbar,
      @NonNull TextView addLabelText, @NonNull TextView birthdayText,
      @NonNull TextView cityText, @NonNull TextView genderText,
      @NonNull TextView nickNameText, @NonNull TextView nobleDescText,
      @NonNull TextView perfectionText, @NonNull TextView personalityNotifyText,
      @NonNull TextView picProgressText) {
    // Each assignment is matched by name, so the order of these lines has no effect; only the
    // order of the parameters matters to callers.
    this.rootView = rootView;
    this.addLabelText = addLabelText;
    this.birthdayText = birthdayText;
    this.birthdayLayout = birthdayLayout;
    this.cityText = cityText;
    this.cityLayout = cityLayout;
    this.customLabelsLayout = customLabelsLayout;
    this.descLayout = descLayout;
    this.genderText = genderText;
    this.genderLayout = genderLayout;
    this.idRecyclerView = idRecyclerView;
    this.labelBottomImage = labelBottomImage;
    this.nickNameText = nickNameText;
    this.nickNameLayout = nickNameLayout;
    this.nobleDescText = nobleDescText;
    this.picErrorLayout = picErrorLayout;
    this.picImage = picImage;
    this.picChecking = picChecking;
    this.progressBar = progressBar;
    this.progressPrecent = progressPrecent;
    this.perfectionText = perfectionText;
    this.picProgressText = picProgressText;
    this.recyclerView = recyclerView;
    this.personalityNotifyText = personalityNotifyText;
    this.personalityNotifyLayout = personalityNotifyLayout;
    this.toolbar = toolbar;
    this.userPicLayout = userPicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attaching is left to
    // attachToParent. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of id name. For example, if both rl_city and tv_city are
    // missing, the exception names rl_city, because it is checked first and the search stops
    // there.
    missingId: {
      id = R.id.fl_pic_error;
      FrameLayout picErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (picErrorLayout == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_label_buttom;
      ImageView labelBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (labelBottomImage == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      PicCheckingView picChecking = ViewBindings.findChildViewById(rootView, id);
      if (picChecking == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_precent;
      TextView progressPrecent = ViewBindings.findChildViewById(rootView, id);
      if (progressPrecent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayout happens when the result is
      // assigned. A view of another type under this id throws ClassCastException here rather than
      // taking the missingId path.
      id = R.id.rl_custom_labels;
      LinearLayout customLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLabelsLayout == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_personality_notify;
      RelativeLayout personalityNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalityNotifyLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_pic;
      RelativeLayout userPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPicLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // BaseToolBar is a custom type; as with every other lookup here, a view with this id that is
      // not a BaseToolBar fails at the assignment with ClassCastException.
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_label;
      TextView addLabelText = ViewBindings.findChildViewById(rootView, id);
      if (addLabelText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView nobleDescText = ViewBindings.findChildViewById(rootView, id);
      if (nobleDescText == null) {
        break missingId;
      }

      id = R.id.tv_perfection_copywriting;
      TextView perfectionText = ViewBindings.findChildViewById(rootView, id);
      if (perfectionText == null) {
        break missingId;
      }

      id = R.id.tv_personality_notify;
      TextView personalityNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (personalityNotifyText == null) {
        break missingId;
      }

      id = R.id.tv_pic_progress;
      TextView picProgressText = ViewBindings.findChildViewById(rootView, id);
      if (picProgressText == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter list. The cast requires the
      // root to be a LinearLayout, or ClassCastException is thrown after all twenty-six lookups
      // have already succeeded.
      return new EditUserInfoBinding((LinearLayout) rootView, picErrorLayout, idRecyclerView,
          labelBottomImage, picImage, picChecking, progressBar, progressPrecent, recyclerView,
          birthdayLayout, cityLayout, customLabelsLayout, descLayout, genderLayout,
          nickNameLayout, personalityNotifyLayout, userPicLayout, toolbar, addLabelText,
          birthdayText, cityText, genderText, nickNameText, nobleDescText, perfectionText,
          personalityNotifyText, picProgressText);
    }
    // Reached only through a break, so id names the first missing view; any later ids were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
