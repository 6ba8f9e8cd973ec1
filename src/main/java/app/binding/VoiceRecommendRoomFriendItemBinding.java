/*
 * Binds the item_voice_recommend_room_kuoquan_friend layout. inflate builds the tree without
 * attaching, optionally adds it to a parent, and passes the root to bind. bind finds the icon and
 * the name text by id, and throws if either is absent, naming the first missing one. The holder
 * keeps the two views and the LinearLayout root that getRoot returns.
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

public final class VoiceRecommendRoomFriendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as NiceImageView, so the view found under nice_icon is cast to that class on assignment.
   */
  @NonNull
  public final NiceImageView niceIcon;

  /**
   * The field is named after the id tv_nikeName and must keep that spelling to match the resource.
   */
  @NonNull
  public final TextView tvNikeName;

  public VoiceRecommendRoomFriendItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView niceIcon, @NonNull TextView tvNikeName) {
    this.rootView = rootView;
    this.niceIcon = niceIcon;
    this.tvNikeName = tvNikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecommendRoomFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecommendRoomFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the item view. When attachToParent is true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_voice_recommend_room_kuoquan_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecommendRoomFriendItemBinding bind(@NonNull View rootView) {
    int id;
    // nice_icon is checked first. If both views are missing, only nice_icon is reported.
    missingId: {
      id = R.id.nice_icon;
      NiceImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
      if (niceIcon == null) {
        break missingId;
      }

      id = R.id.tv_nikeName;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root to be a LinearLayout.
      return new VoiceRecommendRoomFriendItemBinding((LinearLayout) rootView, niceIcon, tvNikeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
