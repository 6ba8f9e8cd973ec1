package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branebex.kuoquan.R;

/**
 * The layout is a single ImageView, so rootView and gifImage always refer to the same view.
 */
public final class ChatGifListBinding implements m3.c_2 {
  @g.o0_2
  public final ImageView rootView;

  @g.o0_2
  public final ImageView gifImage;

  public ChatGifListBinding(@g.o0_2 ImageView rootView, @g.o0_2 ImageView gifImage) {
    this.rootView = rootView;
    this.gifImage = gifImage;
  }

  @g.o0_2
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @g.o0_2
  public static ChatGifListBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static ChatGifListBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_gif_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static ChatGifListBinding bind(@g.o0_2 View rootView) {
    // There are no child lookups here, so without this check a null root would pass the cast and
    // yield a binding with both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the inflated root is not an ImageView.
    ImageView gifImage = (ImageView) rootView;
    return new ChatGifListBinding(gifImage, gifImage);
  }
}
