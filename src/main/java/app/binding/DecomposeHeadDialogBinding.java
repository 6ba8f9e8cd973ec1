/*
 * Gives callers typed references to the views of the dialog_decompose_head layout so they need no
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds twelve required child views by id in a fixed order and builds the instance from them. The
 * constructor only stores what it is given, so bind is the path that checks for missing views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StarsLevelView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DecomposeHeadDialogBinding implements ViewBinding {
  /**
   * Holds the layout's root, which is what getRoot returns; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final TextView idTextContentname;

  @NonNull
  public final TextView idTextCout;

  @NonNull
  public final FontTextView idTextFragmentcount;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final StarsLevelView slvHeadStars;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final ImageView tvMinus;

  public DecomposeHeadDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull TextView idTextContentname, @NonNull TextView idTextCout,
      @NonNull FontTextView idTextFragmentcount, @NonNull TextView idTvCancel,
      @NonNull TextView idTvConfirm, @NonNull ImageView ivCircle, @NonNull ImageView ivIcon,
      @NonNull RangeSeekBar seekBar, @NonNull StarsLevelView slvHeadStars,
      @NonNull FontTextView tvGoodDay, @NonNull ImageView tvMinus) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.idTextContentname = idTextContentname;
    this.idTextCout = idTextCout;
    this.idTextFragmentcount = idTextFragmentcount;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.ivCircle = ivCircle;
    this.ivIcon = ivIcon;
    this.seekBar = seekBar;
    this.slvHeadStars = slvHeadStars;
    this.tvGoodDay = tvGoodDay;
    this.tvMinus = tvMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_*
   * attributes on the layout's root are dropped.
   */
  @NonNull
  public static DecomposeHeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching would make it return the parent
   * and bind would then search the wrong view. The parent is still used to build LayoutParams.
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DecomposeHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_decompose_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecomposeHeadDialogBinding bind(@NonNull View rootView) {
    // Each assignment comes just before its lookup, so after any break id names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, and only the return inside it ends the
    // method normally, so the code after the block runs only on failure. Lookups run top to
    // bottom; if both fl_icon and tv_minus are missing, only fl_icon is reported.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.id_text_contentname;
      TextView idTextContentname = ViewBindings.findChildViewById(rootView, id);
      if (idTextContentname == null) {
        break missingId;
      }

      id = R.id.id_text_cout;
      TextView idTextCout = ViewBindings.findChildViewById(rootView, id);
      if (idTextCout == null) {
        break missingId;
      }

      id = R.id.id_text_fragmentcount;
      FontTextView idTextFragmentcount = ViewBindings.findChildViewById(rootView, id);
      if (idTextFragmentcount == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView idTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView idTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView slvHeadStars = ViewBindings.findChildViewById(rootView, id);
      if (slvHeadStars == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      ImageView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new DecomposeHeadDialogBinding((LinearLayout) rootView, flIcon, idTextContentname,
          idTextCout, idTextFragmentcount, idTvCancel, idTvConfirm, ivCircle, ivIcon, seekBar,
          slvHeadStars, tvGoodDay, tvMinus);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
