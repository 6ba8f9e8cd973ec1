/*
 * Binds layout activity_private_setting, a LinearLayout holding a toolbar, two FrameLayout
 * containers and eight RMSwitch toggles, to final fields. inflate inflates the layout and then
 * binds it. bind can also wrap a tree built elsewhere. bind resolves eleven ids in the order the
 * fields are declared. All of them must be present, and the first missing one aborts with its
 * resource name. The constructor does no checking, so an instance made through bind is the only
 * kind known to hold a complete set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivateSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A FrameLayout despite the cl prefix; if the view with id cl_access_hidden is another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clAccessHidden;

  @NonNull
  public final FrameLayout flCpAutoAgree;

  /**
   * Each switch field is found by the matching switch_ id; the field name and the id must change
   * together for bind to keep finding the view.
   */
  @NonNull
  public final RMSwitch switchCallMe;

  @NonNull
  public final RMSwitch switchCpAutoAgree;

  @NonNull
  public final RMSwitch switchDisturb;

  @NonNull
  public final RMSwitch switchHidden;

  /**
   * Mirrors the id switch_re_cpossiblek_now_friend; renaming this field alone does not change the
   * id that bind looks up.
   */
  @NonNull
  public final RMSwitch switchReCpossiblekNowFriend;

  @NonNull
  public final RMSwitch switchRecContractFriend;

  @NonNull
  public final RMSwitch switchTrack;

  @NonNull
  public final RMSwitch switchVisitor;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * bind passes arguments by position, and eight of them share the type RMSwitch, so swapping two
   * compiles but wires the wrong switches.
   */
  public PrivateSettingBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout clAccessHidden, @NonNull FrameLayout flCpAutoAgree,
      @NonNull RMSwitch switchCallMe, @NonNull RMSwitch switchCpAutoAgree,
      @NonNull RMSwitch switchDisturb, @NonNull RMSwitch switchHidden,
      @NonNull RMSwitch switchReCpossiblekNowFriend, @NonNull RMSwitch switchRecContractFriend,
      @NonNull RMSwitch switchTrack, @NonNull RMSwitch switchVisitor,
      @NonNull BaseToolBar toolbar) {
    this.root = root;
    this.clAccessHidden = clAccessHidden;
    this.flCpAutoAgree = flCpAutoAgree;
    this.switchCallMe = switchCallMe;
    this.switchCpAutoAgree = switchCpAutoAgree;
    this.switchDisturb = switchDisturb;
    this.switchHidden = switchHidden;
    this.switchReCpossiblekNowFriend = switchReCpossiblekNowFriend;
    this.switchRecContractFriend = switchRecContractFriend;
    this.switchTrack = switchTrack;
    this.switchVisitor = switchVisitor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attaching is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateSettingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both cl_access_hidden and toolbar are
      // missing, cl_access_hidden appears in the message.
      id = R.id.cl_access_hidden;
      FrameLayout clAccessHidden = ViewBindings.findChildViewById(rootView, id);
      if (clAccessHidden == null) {
        break missingId;
      }

      id = R.id.fl_cp_auto_agree;
      FrameLayout flCpAutoAgree = ViewBindings.findChildViewById(rootView, id);
      if (flCpAutoAgree == null) {
        break missingId;
      }

      id = R.id.switch_call_me;
      RMSwitch switchCallMe = ViewBindings.findChildViewById(rootView, id);
      if (switchCallMe == null) {
        break missingId;
      }

      id = R.id.switch_cp_auto_agree;
      RMSwitch switchCpAutoAgree = ViewBindings.findChildViewById(rootView, id);
      if (switchCpAutoAgree == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      RMSwitch switchDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchDisturb == null) {
        break missingId;
      }

      id = R.id.switch_hidden;
      RMSwitch switchHidden = ViewBindings.findChildViewById(rootView, id);
      if (switchHidden == null) {
        break missingId;
      }

      // This id must exist exactly as spelled in the layout, or bind throws here with its resource
      // name.
      id = R.id.switch_re_cpossiblek_now_friend;
      RMSwitch switchReCpossiblekNowFriend = ViewBindings.findChildViewById(rootView, id);
      if (switchReCpossiblekNowFriend == null) {
        break missingId;
      }

      id = R.id.switch_rec_contract_friend;
      RMSwitch switchRecContractFriend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecContractFriend == null) {
        break missingId;
      }

      id = R.id.switch_track;
      RMSwitch switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }

      id = R.id.switch_visitor;
      RMSwitch switchVisitor = ViewBindings.findChildViewById(rootView, id);
      if (switchVisitor == null) {
        break missingId;
      }

      // The toolbar is checked last, so a layout missing both the toolbar and any switch reports
      // the switch.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new PrivateSettingBinding((LinearLayout) rootView, clAccessHidden, flCpAutoAgree,
          switchCallMe, switchCpAutoAgree, switchDisturb, switchHidden, switchReCpossiblekNowFriend,
          switchRecContractFriend, switchTrack, switchVisitor, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to the resources,
    // which replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
