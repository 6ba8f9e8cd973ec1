// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer-Android): a decoded SVGA
// movie - view box, frame rate, frame count, the image bitmaps by key and the sprites, each with
// its per-frame alpha, layout and transform.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {
    public double videoWidth;
    public double videoHeight;
    public int FPS = 20;
    public int frames;
    public final Map<String, Bitmap> images = new HashMap<>();
    public final List<Sprite> sprites = new ArrayList<>();

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    public static class Sprite {
        public String imageKey;
        public final List<Frame> frames = new ArrayList<>();
    }

    public static class Frame {
        public float alpha;
        public final RectF layout = new RectF();
        public final Matrix transform = new Matrix();
    }
}
