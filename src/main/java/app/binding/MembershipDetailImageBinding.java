package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.branebex.kuoquan.R;

import g.NonNull;
import g.Nullable;
import m3.ViewBinding;
import m3.ViewBindings;

/**
 * Binds R.layout.dialog_membership_detail_image, which has a ConstraintLayout root holding a
 * ViewPager2, an inner ConstraintLayout, a RadioGroup and a TextView.
 */
public final class MembershipDetailImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 bannerView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final RadioGroup rgDot;

  @NonNull
  public final TextView text;

  public MembershipDetailImageBinding(@NonNull ConstraintLayout root,
      @NonNull ViewPager2 bannerView, @NonNull ConstraintLayout clBg, @NonNull RadioGroup rgDot,
      @NonNull TextView text) {
    this.root = root;
    this.bannerView = bannerView;
    this.clBg = clBg;
    this.rgDot = rgDot;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MembershipDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_membership_detail_image, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipDetailImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_view;
      ViewPager2 bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.rg_dot;
      RadioGroup rgDot = ViewBindings.findChildViewById(rootView, id);
      if (rgDot == null) {
        break missingId;
      }

      id = com.branebex.kuoquan.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MembershipDetailImageBinding((ConstraintLayout) rootView, bannerView, clBg, rgDot,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
