package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds fragment_pay_channel. bind returns an instance only when all 2 child views are found,
 * so every field is non-null.
 */
public final class FragmentPayChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout payOptionLayout;

  @NonNull
  public final FrameLayout payOption2Layout;

  private FragmentPayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout payOptionLayout, @NonNull FrameLayout payOption2Layout) {
    this.rootView = rootView;
    this.payOptionLayout = payOptionLayout;
    this.payOption2Layout = payOption2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_ali_pay;
      FrameLayout payOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOptionLayout == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      FrameLayout payOption2Layout = ViewBindings.findChildViewById(rootView, id);
      if (payOption2Layout == null) {
        break missingId;
      }

      return new FragmentPayChannelBinding((LinearLayout) rootView, payOptionLayout,
          payOption2Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
