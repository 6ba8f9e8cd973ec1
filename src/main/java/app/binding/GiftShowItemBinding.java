/*
 * Holds the five required child views of the item_gift_show layout under a LinearLayout root, so
 * item code can set them through fields. The static inflate overloads create the tree and delegate
 * to bind. bind also works on a view inflated elsewhere, as long as its root is a LinearLayout and
 * every id is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftShowItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView idIvGift;

  /**
   * Declared as OvalImageView, so the id_iv_sender element must be that class or a subclass. A
   * plain ImageView there fails with ClassCastException inside bind.
   */
  @NonNull
  public final OvalImageView idIvSender;

  @NonNull
  public final TextView idTvReceiver;

  @NonNull
  public final TextView idTvSender;

  @NonNull
  public final FontTextView tvGiftNum;

  public GiftShowItemBinding(@NonNull LinearLayout root, @NonNull ImageView idIvGift,
      @NonNull OvalImageView idIvSender, @NonNull TextView idTvReceiver,
      @NonNull TextView idTvSender, @NonNull FontTextView tvGiftNum) {
    this.root = root;
    this.idIvGift = idIvGift;
    this.idIvSender = idIvSender;
    this.idTvReceiver = idTvReceiver;
    this.idTvSender = idTvSender;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach. It returns a detached root for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftShowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Suppose id_iv_sender is the only absent view. id_iv_gift passes, id becomes
    // R.id.id_iv_sender, and the break skips the constructor, so control reaches the exception
    // with that id.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView idIvGift = ViewBindings.findChildViewById(rootView, id);
      if (idIvGift == null) {
        break missingId;
      }

      id = R.id.id_iv_sender;
      OvalImageView idIvSender = ViewBindings.findChildViewById(rootView, id);
      if (idIvSender == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView idTvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (idTvReceiver == null) {
        break missingId;
      }

      id = R.id.id_tv_sender;
      TextView idTvSender = ViewBindings.findChildViewById(rootView, id);
      if (idTvSender == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      FontTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      return new GiftShowItemBinding((LinearLayout) rootView, idIvGift, idIvSender, idTvReceiver,
          idTvSender, tvGiftNum);
    }
    // The exception is a NullPointerException carrying the resource name. This is what callers see
    // when the layout and this class disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
