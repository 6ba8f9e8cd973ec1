// Stand-in for com.opensource.svgaplayer.SVGADrawable (SVGAPlayer-Android): draws one frame of an
// SVGAVideoEntity - every sprite's bitmap with that frame's alpha, layout and transform, the view
// box scaled to fit the bounds (centred, aspect kept).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int currentFrame;
    private boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    public boolean getCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared || videoItem == null || videoItem.videoWidth <= 0 || videoItem.videoHeight <= 0) {
            return;
        }
        Rect b = getBounds();
        float scale = (float) Math.min(b.width() / videoItem.videoWidth, b.height() / videoItem.videoHeight);
        float dx = b.left + (float) (b.width() - videoItem.videoWidth * scale) / 2f;
        float dy = b.top + (float) (b.height() - videoItem.videoHeight * scale) / 2f;
        Matrix m = new Matrix();
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = sprite.imageKey == null ? null : videoItem.images.get(sprite.imageKey);
            if (frame.alpha <= 0 || bitmap == null || frame.layout.width() <= 0 || frame.layout.height() <= 0) {
                continue;
            }
            m.reset();
            m.postScale(frame.layout.width() / bitmap.getWidth(), frame.layout.height() / bitmap.getHeight());
            m.postTranslate(frame.layout.left, frame.layout.top);
            m.postConcat(frame.transform);
            m.postScale(scale, scale);
            m.postTranslate(dx, dy);
            paint.setAlpha((int) (frame.alpha * 255));
            canvas.drawBitmap(bitmap, m, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
