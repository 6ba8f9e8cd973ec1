package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NoScrollViewPager;

/**
 * Binds a RelativeLayout root with one required view pager.
 */
public final class BindPhoneBinding implements m3.c_2 {
  @g.o0_2
  public final RelativeLayout rootView;

  @g.o0_2
  public final NoScrollViewPager viewPager;

  public BindPhoneBinding(@g.o0_2 RelativeLayout rootView,
      @g.o0_2 NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @g.o0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static BindPhoneBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static BindPhoneBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static BindPhoneBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // With a single lookup, any failure names view_pager in the exception.
    missingId: {
      id = R.Id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) m3.d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new BindPhoneBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
