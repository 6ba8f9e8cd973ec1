/*
 * Binds view_home_voice_top: a FrameLayout root whose required children are an
 * EasyRecyclerAndHolderView, three FrameLayouts and a RelativeLayout. Both inflate overloads lead
 * into bind. bind resolves the five ids in declaration order and either returns a fully filled
 * binding or throws for the first id not found. The only state is the final view references, which
 * the constructor sets once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeVoiceTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final FrameLayout flGlobalContainer;

  @NonNull
  public final FrameLayout flGlobalTag;

  @NonNull
  public final FrameLayout idFlRank;

  @NonNull
  public final RelativeLayout idIvGotoRank;

  public HomeVoiceTopBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @NonNull FrameLayout flGlobalContainer, @NonNull FrameLayout flGlobalTag,
      @NonNull FrameLayout idFlRank, @NonNull RelativeLayout idIvGotoRank) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.flGlobalContainer = flGlobalContainer;
    this.flGlobalTag = flGlobalTag;
    this.idFlRank = idFlRank;
    this.idIvGotoRank = idIvGotoRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVoiceTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVoiceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment, when requested, is done by addView below,
    // which lets this method return the layout root itself.
    View root = inflater.inflate(R.layout.view_home_voice_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVoiceTopBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    // Each lookup sets id first, so the block exits with id naming the view that was not found. A
    // layout missing both fl_global_tag and id_fl_rank reports fl_global_tag, because it is
    // checked earlier.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      // The generic return type is inferred from the variable. A view of another class under this
      // id therefore throws ClassCastException at the assignment instead of reaching the
      // missing-view error.
      EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.fl_global_container;
      FrameLayout flGlobalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGlobalContainer == null) {
        break missingId;
      }

      id = R.id.fl_global_tag;
      FrameLayout flGlobalTag = ViewBindings.findChildViewById(rootView, id);
      if (flGlobalTag == null) {
        break missingId;
      }

      id = R.id.id_fl_rank;
      FrameLayout idFlRank = ViewBindings.findChildViewById(rootView, id);
      if (idFlRank == null) {
        break missingId;
      }

      id = R.id.id_iv_goto_rank;
      RelativeLayout idIvGotoRank = ViewBindings.findChildViewById(rootView, id);
      if (idIvGotoRank == null) {
        break missingId;
      }

      return new HomeVoiceTopBinding((FrameLayout) rootView, easyrecyclerandholderview,
          flGlobalContainer, flGlobalTag, idFlRank, idIvGotoRank);
    }
    // The message carries the resource name of the failed id rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
