/*
 * Gives typed access to the dialog_lucydraw layout, which has a RelativeLayout root holding a
 * Lottie animation view, an EasyRecyclerAndHolderView, a confirm TextView and a FontTextView
 * title. inflate creates the tree and passes its root to bind. bind fetches the four children by
 * id, in the order the constructor takes them, and either returns a binding with every field set
 * or throws for the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class LucyDrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LottieAnimationView upgradeAnim;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FontTextView title;

  public LucyDrawBinding(@NonNull RelativeLayout root, @NonNull LottieAnimationView upgradeAnim,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView confirm,
      @NonNull FontTextView title) {
    this.root = root;
    this.upgradeAnim = upgradeAnim;
    this.recyclerView = recyclerView;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LucyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the result is detached and its root carries no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucydraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucyDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // All four lookups share one failure path: the first null breaks out with id pointing at it,
      // so a missing tv_confirm skips the tv_title lookup and is the id named in the exception.
      id = R.id.anim_biography_upgrade;
      LottieAnimationView upgradeAnim = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAnim == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root element to be a
      // RelativeLayout.
      return new LucyDrawBinding((RelativeLayout) rootView, upgradeAnim, recyclerView, confirm,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
