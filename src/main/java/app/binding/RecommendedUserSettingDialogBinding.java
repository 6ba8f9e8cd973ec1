/*
 * Binds dialog_recommended_user_setting, a LinearLayout holding two RMSwitch views, to typed
 * fields. inflate creates the tree unattached, optionally adds it to a parent, and calls bind.
 * bind casts the root, finds both switches by id, and either returns the binding or throws
 * NullPointerException naming the missing switch's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

public final class RecommendedUserSettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root LinearLayout itself, the same object as rootView, because bind passes the root for
   * both.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RMSwitch nowFriendSwitch;

  @NonNull
  public final RMSwitch contractFriendSwitch;

  public RecommendedUserSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull RMSwitch nowFriendSwitch,
      @NonNull RMSwitch contractFriendSwitch) {
    this.rootView = rootView;
    this.ll = ll;
    this.nowFriendSwitch = nowFriendSwitch;
    this.contractFriendSwitch = contractFriendSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedUserSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedUserSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does it and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recommended_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedUserSettingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException before any id
      // is checked.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.switch_re_cpossiblek_now_friend;
      RMSwitch nowFriendSwitch = ViewBindings.findChildViewById(rootView, R.id.switch_re_cpossiblek_now_friend);
      if (nowFriendSwitch == null) {
        break missingId;
      }

      id = R.id.switch_rec_contract_friend;
      RMSwitch contractFriendSwitch = ViewBindings.findChildViewById(rootView, R.id.switch_rec_contract_friend);
      if (contractFriendSwitch == null) {
        break missingId;
      }

      return new RecommendedUserSettingDialogBinding(ll, ll, nowFriendSwitch,
          contractFriendSwitch);
    }
    // Only one of the two ids can be reported: switch_re_cpossiblek_now_friend's if that switch is
    // absent, otherwise switch_rec_contract_friend's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
