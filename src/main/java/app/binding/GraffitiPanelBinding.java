package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiDrawView;

/**
 * Binds graffiti_panel. bind returns an instance only when all 14 child views are found, so
 * every field is non-null.
 */
public final class GraffitiPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraffitiDrawView graffitiDrawView;

  @NonNull
  public final TextView tvGraffitiSend;

  @NonNull
  public final TextView needText;

  @NonNull
  public final FrameLayout panelRoot;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView ivGraffitiClose;

  @NonNull
  public final ImageView ivGraffitiDel;

  @NonNull
  public final TextView ivGraffitiNoticeDesc;

  @NonNull
  public final ImageView ivGraffitiRevoke;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final CheckBox noticeCheckBox;

  @NonNull
  public final ViewPager graffitiPager;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView balanceText;

  private GraffitiPanelBinding(@NonNull LinearLayout rootView,
      @NonNull GraffitiDrawView graffitiDrawView, @NonNull TextView tvGraffitiSend,
      @NonNull TextView needText, @NonNull FrameLayout panelRoot,
      @NonNull LinearLayout dotContainer, @NonNull ImageView ivGraffitiClose,
      @NonNull ImageView ivGraffitiDel, @NonNull TextView ivGraffitiNoticeDesc,
      @NonNull ImageView ivGraffitiRevoke, @NonNull LinearLayout llMyBalance,
      @NonNull CheckBox noticeCheckBox, @NonNull ViewPager graffitiPager, @NonNull TextView tipText,
      @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.graffitiDrawView = graffitiDrawView;
    this.tvGraffitiSend = tvGraffitiSend;
    this.needText = needText;
    this.panelRoot = panelRoot;
    this.dotContainer = dotContainer;
    this.ivGraffitiClose = ivGraffitiClose;
    this.ivGraffitiDel = ivGraffitiDel;
    this.ivGraffitiNoticeDesc = ivGraffitiNoticeDesc;
    this.ivGraffitiRevoke = ivGraffitiRevoke;
    this.llMyBalance = llMyBalance;
    this.noticeCheckBox = noticeCheckBox;
    this.graffitiPager = graffitiPager;
    this.tipText = tipText;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraffitiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.graffiti_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graffiti_draw_view;
      GraffitiDrawView graffitiDrawView = ViewBindings.findChildViewById(rootView, id);
      if (graffitiDrawView == null) {
        break missingId;
      }

      id = R.id.tv_graffiti_send;
      TextView tvGraffitiSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGraffitiSend == null) {
        break missingId;
      }

      id = R.id.need_text;
      TextView needText = ViewBindings.findChildViewById(rootView, id);
      if (needText == null) {
        break missingId;
      }

      id = R.id.panel_root;
      FrameLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.dot_container;
      LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_close;
      ImageView ivGraffitiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffitiClose == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_del;
      ImageView ivGraffitiDel = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffitiDel == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_notice_desc;
      TextView ivGraffitiNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffitiNoticeDesc == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_revoke;
      ImageView ivGraffitiRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffitiRevoke == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout llMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.notice_check_box;
      CheckBox noticeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noticeCheckBox == null) {
        break missingId;
      }

      id = R.id.graffiti_pager;
      ViewPager graffitiPager = ViewBindings.findChildViewById(rootView, id);
      if (graffitiPager == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      return new GraffitiPanelBinding((LinearLayout) rootView, graffitiDrawView, tvGraffitiSend,
          needText, panelRoot, dotContainer, ivGraffitiClose, ivGraffitiDel, ivGraffitiNoticeDesc,
          ivGraffitiRevoke, llMyBalance, noticeCheckBox, graffitiPager, tipText, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
