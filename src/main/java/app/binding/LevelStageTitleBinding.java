package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import org.libpag.PAGView;

/**
 * Binds a level stage title row. The layout must put a libpag PAGView at pg_level_icon, or the
 * cast in bind throws.
 */
public final class LevelStageTitleBinding implements m3.c_2 {
  @g.o0_2
  public final RelativeLayout rootView;

  @g.o0_2
  public final ImageView ivLevelIcon;

  @g.o0_2
  public final RelativeLayout llLevelTitle;

  @g.o0_2
  public final PAGView pgLevelIcon;

  @g.o0_2
  public final ProgressBar rbProgress;

  @g.o0_2
  public final TextView tvLevelName;

  @g.o0_2
  public final TextView tvLevelNum;

  @g.o0_2
  public final TextView tvWealthii;

  public LevelStageTitleBinding(@g.o0_2 RelativeLayout rootView,
      @g.o0_2 ImageView ivLevelIcon, @g.o0_2 RelativeLayout llLevelTitle,
      @g.o0_2 PAGView pgLevelIcon, @g.o0_2 ProgressBar rbProgress,
      @g.o0_2 TextView tvLevelName, @g.o0_2 TextView tvLevelNum,
      @g.o0_2 TextView tvWealthii) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.llLevelTitle = llLevelTitle;
    this.pgLevelIcon = pgLevelIcon;
    this.rbProgress = rbProgress;
    this.tvLevelName = tvLevelName;
    this.tvLevelNum = tvLevelNum;
    this.tvWealthii = tvWealthii;
  }

  @g.o0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static LevelStageTitleBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static LevelStageTitleBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attach flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_stage_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static LevelStageTitleBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Seven lookups run in fixed order. The first missing view ends binding and is the one named
    // in the exception.
    missingId: {
      id = R.Id.iv_level_icon;
      ImageView ivLevelIcon = (ImageView) m3.d_2.a(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      // The resource id is spelled ll_Level_title with a capital L. Renaming it in the layout
      // means changing this reference too.
      id = R.Id.ll_Level_title;
      RelativeLayout llLevelTitle = (RelativeLayout) m3.d_2.a(rootView, id);
      if (llLevelTitle == null) {
        break missingId;
      }

      id = R.Id.pg_level_icon;
      PAGView pgLevelIcon = (PAGView) m3.d_2.a(rootView, id);
      if (pgLevelIcon == null) {
        break missingId;
      }

      id = R.Id.rb_progress;
      ProgressBar rbProgress = (ProgressBar) m3.d_2.a(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.Id.tv_level_name;
      TextView tvLevelName = (TextView) m3.d_2.a(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.Id.tv_level_num;
      TextView tvLevelNum = (TextView) m3.d_2.a(rootView, id);
      if (tvLevelNum == null) {
        break missingId;
      }

      id = R.Id.tv_wealthii;
      TextView tvWealthii = (TextView) m3.d_2.a(rootView, id);
      if (tvWealthii == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new LevelStageTitleBinding((RelativeLayout) rootView, ivLevelIcon, llLevelTitle,
          pgLevelIcon, rbProgress, tvLevelName, tvLevelNum, tvWealthii);
    }
    // The id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
