package glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 加载图片的几种方式；placeholder 为 0 表示不用占位图
 */
public class GlideLoader {

    public interface ImageLoadCallback {
        void onLoaded(Drawable drawable);

        void onFailed();
    }

    public interface LoadListener {
        void onLoaded(Drawable drawable);

        void onFailed(@Nullable Exception e);
    }

    /** A finished or destroyed activity cannot start a load; Glide would throw. */
    private static boolean canLoad(Context context, ImageView view) {
        if (context == null || view == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static RequestBuilder<Drawable> request(Context context, Object model, int placeholder, int error) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error != 0) {
            builder = builder.error(error);
        }
        return builder;
    }

    public static void load(Context context, ImageView view, Object model, int placeholder) {
        if (canLoad(context, view)) {
            request(context, model, placeholder, placeholder).into(view);
        }
    }

    public static void loadSimple(Context context, ImageView view, Object model) {
        if (canLoad(context, view)) {
            Glide.with(context).load(model).dontAnimate().into(view);
        }
    }

    /** defaultRes shows while loading and when the load fails. */
    public static void loadWithDefault(Context context, ImageView view, Object model, int defaultRes) {
        if (canLoad(context, view)) {
            request(context, model, defaultRes, defaultRes).into(view);
        }
    }

    /** placeholder shows only while loading. */
    public static void loadWithPlaceholder(Context context, ImageView view, Object model, int placeholder) {
        if (canLoad(context, view)) {
            request(context, model, placeholder, 0).into(view);
        }
    }

    public static void loadWithScaleType(Context context, ImageView view, Object model, int placeholder, ImageView.ScaleType scaleType) {
        if (canLoad(context, view)) {
            view.setScaleType(scaleType);
            request(context, model, placeholder, placeholder).into(view);
        }
    }

    public static void loadWithTransform(Context context, ImageView view, Object model, Transformation<Bitmap> transformation) {
        if (canLoad(context, view)) {
            Glide.with(context).load(model).transform(transformation).into(view);
        }
    }

    /** Loads into memory and disk cache without a view; the callback gets the picture. */
    public static void preload(Context context, Object model, ImageLoadCallback callback) {
        Glide.with(context).load(model).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadWithListener(Context context, ImageView view, Object model, LoadListener listener) {
        if (!canLoad(context, view)) {
            return;
        }
        Glide.with(context).load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object m, @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFailed(e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object m, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoaded(resource);
                }
                return false;
            }
        }).into(view);
    }
}
