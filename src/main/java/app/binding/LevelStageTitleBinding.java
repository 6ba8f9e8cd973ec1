/*
 * Binds item_level_stage_title: a RelativeLayout root with an ImageView, a nested RelativeLayout,
 * a PAGView, a ProgressBar and three TextViews. inflate builds the tree and then calls bind, which
 * only searches views that already exist. bind looks up all seven children in turn. Success
 * returns a binding whose fields all hold non-null views. The first failed lookup ends the search
 * and throws a NullPointerException naming that id.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelStageTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  /**
   * A descendant found by id, not the root itself, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout llLevelTitle;

  @NonNull
  public final PAGView pgLevelIcon;

  @NonNull
  public final ProgressBar rbProgress;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelNum;

  @NonNull
  public final TextView tvWealthii;

  public LevelStageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLevelIcon, @NonNull RelativeLayout llLevelTitle,
      @NonNull PAGView pgLevelIcon, @NonNull ProgressBar rbProgress,
      @NonNull TextView tvLevelName, @NonNull TextView tvLevelNum,
      @NonNull TextView tvWealthii) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.llLevelTitle = llLevelTitle;
    this.pgLevelIcon = pgLevelIcon;
    this.rbProgress = rbProgress;
    this.tvLevelName = tvLevelName;
    this.tvLevelNum = tvLevelNum;
    this.tvWealthii = tvWealthii;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelStageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelStageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; only attachToParent decides that, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_level_stage_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelStageTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // For example, if tv_level_num is missing, the first five lookups succeed and id is left at
    // tv_level_num. The break skips tv_wealthii, and the thrown message ends with that id's
    // resource name.
    missingId: {
      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_Level_title;
      RelativeLayout llLevelTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevelTitle == null) {
        break missingId;
      }

      id = R.id.pg_level_icon;
      PAGView pgLevelIcon = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (pgLevelIcon == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      ProgressBar rbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_num;
      TextView tvLevelNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_wealthii;
      TextView tvWealthii = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWealthii == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of another type fails this cast with
      // ClassCastException.
      return new LevelStageTitleBinding((RelativeLayout) rootView, ivLevelIcon, llLevelTitle,
          pgLevelIcon, rbProgress, tvLevelName, tvLevelNum, tvWealthii);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
