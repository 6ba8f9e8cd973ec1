package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.view_home_voice_label
 */
public final class HomeVoiceLabelBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ViewPager viewPager;

  public HomeVoiceLabelBinding(@o0_2 LinearLayout rootView, @o0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view_home_voice_label tree. Throws NullPointerException naming the
   * id if viewPager is not found.
   */
  @o0_2
  public static HomeVoiceLabelBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeVoiceLabelBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static HomeVoiceLabelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @o0_2
  public static HomeVoiceLabelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_voice_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
