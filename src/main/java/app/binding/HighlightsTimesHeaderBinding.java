package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for header_highlights_times; the root and all five child views are required.
 */
public final class HighlightsTimesHeaderBinding implements c_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final NiceImageView idPic;

  /**
   * llSoSelectAll is a container, not a text view; the lookup below casts it to LinearLayout.
   */
  @o0_2
  public final LinearLayout llSoSelectAll;

  @o0_2
  public final TextView tvHighlightsContent;

  @o0_2
  public final TextView tvNickName;

  @o0_2
  public final TextView tvSoSelect;

  public HighlightsTimesHeaderBinding(@o0_2 LinearLayout root, @o0_2 NiceImageView idPic,
      @o0_2 LinearLayout llSoSelectAll, @o0_2 TextView tvHighlightsContent,
      @o0_2 TextView tvNickName, @o0_2 TextView tvSoSelect) {
    this.root = root;
    this.idPic = idPic;
    this.llSoSelectAll = llSoSelectAll;
    this.tvHighlightsContent = tvHighlightsContent;
    this.tvNickName = tvNickName;
    this.tvSoSelect = tvSoSelect;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static HighlightsTimesHeaderBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static HighlightsTimesHeaderBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the returned view the layout root that bind() casts. The parent, if
    // given, only lends layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.header_highlights_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static HighlightsTimesHeaderBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Order only matters for reporting. With both tv_nick_name and tv_so_select absent, the
    // message names tv_nick_name.
    missingId: {
      id = R.id.id_pic;
      NiceImageView idPic = (NiceImageView) d_2.a(rootView, id);
      if (idPic == null) {
        break missingId;
      }

      id = R.id.ll_so_select_all;
      LinearLayout llSoSelectAll = (LinearLayout) d_2.a(rootView, id);
      if (llSoSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_highlights_content;
      TextView tvHighlightsContent = (TextView) d_2.a(rootView, id);
      if (tvHighlightsContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) d_2.a(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_so_select;
      TextView tvSoSelect = (TextView) d_2.a(rootView, id);
      if (tvSoSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new HighlightsTimesHeaderBinding((LinearLayout) rootView, idPic, llSoSelectAll,
          tvHighlightsContent, tvNickName, tvSoSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
