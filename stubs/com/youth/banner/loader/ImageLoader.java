// Stand-in for com.youth.banner.loader.ImageLoader (youth Banner 1.4): an ImageLoaderInterface on a plain ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
