/*
 * Binds item_chat_gif_list, whose root view is itself the only bound view, an ImageView. Inflating
 * goes through bind, which does no child lookups and just casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChatGifListBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView gifImage;

  public ChatGifListBinding(@NonNull ImageView rootView, @NonNull ImageView gifImage) {
    this.rootView = rootView;
    this.gifImage = gifImage;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGifListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_gif_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGifListBinding bind(@NonNull View rootView) {
    // Unlike the other binders there is no id lookup, so a null root is rejected up front by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView gifImage = (ImageView) rootView;
    // rootView and gifImage are the same object; a root that is not an ImageView fails the cast
    // above.
    return new ChatGifListBinding(gifImage, gifImage);
  }
}
