/*
 * Binds the dialog_new_people_notify layout: a RelativeLayout root holding a name EditText, a top
 * ImageView, three LinearLayouts and three TextViews. Both inflate overloads inflate the layout
 * and pass its root to bind. bind checks each id in alphabetical order, builds the binding only if
 * all eight views are found, and otherwise throws naming the first absent id.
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

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewPeopleNotifyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only editable field in this binding; it is an EditText, so its value is read with getText.
   */
  @NonNull
  public final EditText etInputName;

  /**
   * An ImageView here, although the same id iv_top_img is a FrameLayout in the gift detail layout.
   * The declared type must match this layout's own view, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivTopImg;

  /**
   * llMale, llSexContent and llWomen share a type and sit next to each other in the constructor.
   * Swapping their positions compiles but crosses the references.
   */
  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llSexContent;

  @NonNull
  public final LinearLayout llWomen;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotifyContent;

  /**
   * The parameter order matches bind's lookup order, and the same-typed neighbours, three
   * LinearLayouts and three TextViews, are only kept apart by position.
   */
  public NewPeopleNotifyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputName, @NonNull ImageView ivTopImg, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llSexContent, @NonNull LinearLayout llWomen,
      @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvNotifyContent) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.ivTopImg = ivTopImg;
    this.llMale = llMale;
    this.llSexContent = llSexContent;
    this.llWomen = llWomen;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvNotifyContent = tvNotifyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPeopleNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPeopleNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_people_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPeopleNotifyDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_input_name;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_sex_content;
      LinearLayout llSexContent = ViewBindings.findChildViewById(rootView, id);
      if (llSexContent == null) {
        break missingId;
      }

      id = R.id.ll_women;
      LinearLayout llWomen = ViewBindings.findChildViewById(rootView, id);
      if (llWomen == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; all eight lookups have already succeeded by this
      // point.
      return new NewPeopleNotifyDialogBinding((RelativeLayout) rootView, etInputName, ivTopImg,
          llMale, llSexContent, llWomen, tvClear, tvConfirm, tvNotifyContent);
    }
    // id is the first id not found; later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
