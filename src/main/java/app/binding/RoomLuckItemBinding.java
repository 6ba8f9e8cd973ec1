/*
 * Wraps view_room_luck_item: a ConstraintLayout root with three ImageViews (light background,
 * goods picture, label), a VisibleSvgaView and three TextViews for count, name and the got text.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds all seven
 * children by ID before building the object. The first one not found ends binding with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.VisibleSvgaView;

public final class RoomLuckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLight;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final ImageView label;

  @NonNull
  public final VisibleSvgaView svgaView;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView got;

  public RoomLuckItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLight,
      @NonNull ImageView goodsPic, @NonNull ImageView label, @NonNull VisibleSvgaView svgaView,
      @NonNull TextView goodsCount, @NonNull TextView goodsName, @NonNull TextView got) {
    this.rootView = rootView;
    this.bgLight = bgLight;
    this.goodsPic = goodsPic;
    this.label = label;
    this.svgaView = svgaView;
    this.goodsCount = goodsCount;
    this.goodsName = goodsName;
    this.got = got;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_luck_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLuckItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the failing ID. For example, if svga
    // is absent, the three image lookups succeed, the fourth breaks, and the message names svga.
    missingId: {
      id = R.id.img_bg_light;
      ImageView bgLight = ViewBindings.findChildViewById(rootView, id);
      if (bgLight == null) {
        break missingId;
      }

      id = R.id.img_goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.img_label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.svga;
      VisibleSvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.text_goods_count;
      TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.text_got;
      TextView got = ViewBindings.findChildViewById(rootView, id);
      if (got == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new RoomLuckItemBinding((ConstraintLayout) rootView, bgLight, goodsPic, label, svgaView,
          goodsCount, goodsName, got);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
