/*
 * Binds the header_highlights_times layout, a LinearLayout root holding a NiceImageView, a nested
 * LinearLayout and three text views. Both inflate overloads inflate the layout and end in bind.
 * bind finds the five children in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException that carries the resource name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightsTimesHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NiceImageView idPic;

  @NonNull
  public final LinearLayout llSoSelectAll;

  @NonNull
  public final TextView tvHighlightsContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSoSelect;

  public HighlightsTimesHeaderBinding(@NonNull LinearLayout root, @NonNull NiceImageView idPic,
      @NonNull LinearLayout llSoSelectAll, @NonNull TextView tvHighlightsContent,
      @NonNull TextView tvNickName, @NonNull TextView tvSoSelect) {
    this.root = root;
    this.idPic = idPic;
    this.llSoSelectAll = llSoSelectAll;
    this.tvHighlightsContent = tvHighlightsContent;
    this.tvNickName = tvNickName;
    this.tvSoSelect = tvSoSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HighlightsTimesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, for the caller to add, for example as a
    // list header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightsTimesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by addView when requested; passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.header_highlights_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsTimesHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run id_pic, ll_so_select_all, tv_highlights_content, tv_nick_name, tv_so_select. For
    // example, with only tv_nick_name missing, three lookups succeed, the fourth fails, and the
    // message names tv_nick_name.
    missingId: {
      id = R.id.id_pic;
      // The view under id_pic must be a NiceImageView, or the cast throws ClassCastException
      // before the null check runs.
      NiceImageView idPic = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (idPic == null) {
        break missingId;
      }

      id = R.id.ll_so_select_all;
      LinearLayout llSoSelectAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSoSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_highlights_content;
      TextView tvHighlightsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_so_select;
      TextView tvSoSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoSelect == null) {
        break missingId;
      }

      // All five children were found at this point; the cast throws ClassCastException if the
      // header root is not a LinearLayout.
      return new HighlightsTimesHeaderBinding((LinearLayout) rootView, idPic, llSoSelectAll,
          tvHighlightsContent, tvNickName, tvSoSelect);
    }
    // Uses the id left by the failed lookup to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
