// Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer-Android). Decodes both SVGA
// formats: 2.x (a zlib-deflated protobuf MovieEntity: params, images, sprites with per-frame alpha,
// layout and transform) and 1.x (a zip with movie.spec JSON and the PNG images). Vector shapes,
// masks and audio are not decoded. Decoding runs on a worker thread; the ParseCompletion is called
// on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARE_PARSER = new SVGAParser(null);
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (context == null) {
            throw new IllegalStateException("SVGAParser not initialized with a context");
        }
        THREAD_POOL.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(decode(readAll(in)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public Runnable decodeFromURL(URL url, ParseCompletion callback) {
        return decodeFromURL(url, callback, null);
    }

    public Runnable decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        final boolean[] cancelled = {false};
        THREAD_POOL.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(20_000);
                conn.setReadTimeout(20_000);
                try (InputStream in = conn.getInputStream()) {
                    SVGAVideoEntity entity = decode(readAll(in));
                    if (!cancelled[0]) {
                        deliver(entity, callback);
                    }
                }
            } catch (Exception e) {
                if (!cancelled[0]) {
                    deliver(null, callback);
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
        return () -> cancelled[0] = true;
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false, null, null);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream, null, null);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        THREAD_POOL.execute(() -> {
            try {
                deliver(decode(readAll(inputStream)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes SVGA bytes; throws on anything that is not a readable SVGA movie. */
    static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return decodeZip(bytes);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("truncated SVGA data");
            }
            out.write(buf, 0, n);
        }
        inflater.end();
        SVGAVideoEntity entity = decodeMovie(new Proto(out.toByteArray()));
        if (entity.videoWidth <= 0 || entity.frames <= 0) {
            throw new IOException("not an SVGA movie");
        }
        return entity;
    }

    // ---- 2.x: protobuf MovieEntity ----

    private static SVGAVideoEntity decodeMovie(Proto p) throws IOException {
        SVGAVideoEntity e = new SVGAVideoEntity();
        while (p.next()) {
            switch (p.field) {
                case 2: {
                    Proto params = p.message();
                    while (params.next()) {
                        if (params.field == 1) e.videoWidth = params.float32();
                        else if (params.field == 2) e.videoHeight = params.float32();
                        else if (params.field == 3) e.FPS = (int) params.varint();
                        else if (params.field == 4) e.frames = (int) params.varint();
                        else params.skip();
                    }
                    break;
                }
                case 3: {
                    Proto entry = p.message();
                    String key = null;
                    byte[] value = null;
                    while (entry.next()) {
                        if (entry.field == 1) key = new String(entry.bytes(), "UTF-8");
                        else if (entry.field == 2) value = entry.bytes();
                        else entry.skip();
                    }
                    if (key != null && value != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                        if (bitmap != null) {
                            e.images.put(key, bitmap);
                        }
                    }
                    break;
                }
                case 4: {
                    Proto sp = p.message();
                    SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
                    while (sp.next()) {
                        if (sp.field == 1) sprite.imageKey = new String(sp.bytes(), "UTF-8");
                        else if (sp.field == 2) sprite.frames.add(decodeFrame(sp.message()));
                        else sp.skip();
                    }
                    e.sprites.add(sprite);
                    break;
                }
                default:
                    p.skip();
            }
        }
        return e;
    }

    private static SVGAVideoEntity.Frame decodeFrame(Proto p) throws IOException {
        SVGAVideoEntity.Frame f = new SVGAVideoEntity.Frame();
        while (p.next()) {
            if (p.field == 1) {
                f.alpha = p.float32();
            } else if (p.field == 2) {
                Proto l = p.message();
                float x = 0, y = 0, w = 0, h = 0;
                while (l.next()) {
                    if (l.field == 1) x = l.float32();
                    else if (l.field == 2) y = l.float32();
                    else if (l.field == 3) w = l.float32();
                    else if (l.field == 4) h = l.float32();
                    else l.skip();
                }
                f.layout.set(x, y, x + w, y + h);
            } else if (p.field == 3) {
                Proto t = p.message();
                float[] v = {1, 0, 0, 1, 0, 0};
                while (t.next()) {
                    if (t.field >= 1 && t.field <= 6) v[t.field - 1] = t.float32();
                    else t.skip();
                }
                setTransform(f, v[0], v[1], v[2], v[3], v[4], v[5]);
            } else {
                p.skip();
            }
        }
        return f;
    }

    private static void setTransform(SVGAVideoEntity.Frame f, float a, float b, float c, float d, float tx, float ty) {
        f.transform.setValues(new float[]{a, c, tx, b, d, ty, 0, 0, 1});
    }

    /** Minimal protobuf wire-format reader. */
    private static final class Proto {
        private final byte[] data;
        private int pos;
        private final int end;
        int field;
        int wireType;

        Proto(byte[] data) {
            this(data, 0, data.length);
        }

        Proto(byte[] data, int start, int end) {
            this.data = data;
            this.pos = start;
            this.end = end;
        }

        boolean next() throws IOException {
            if (pos >= end) {
                return false;
            }
            long tag = varint();
            field = (int) (tag >>> 3);
            wireType = (int) (tag & 7);
            return true;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        float float32() throws IOException {
            if (wireType != 5 || pos + 4 > end) {
                throw new IOException("expected fixed32");
            }
            int bits = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        byte[] bytes() throws IOException {
            int len = length();
            byte[] out = new byte[len];
            System.arraycopy(data, pos, out, 0, len);
            pos += len;
            return out;
        }

        Proto message() throws IOException {
            int len = length();
            Proto p = new Proto(data, pos, pos + len);
            pos += len;
            return p;
        }

        private int length() throws IOException {
            if (wireType != 2) {
                throw new IOException("expected length-delimited field");
            }
            int len = (int) varint();
            if (len < 0 || pos + len > end) {
                throw new IOException("truncated field");
            }
            return len;
        }

        void skip() throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += length(); break;
                case 5: pos += 4; break;
                default: throw new IOException("unknown wire type " + wireType);
            }
        }
    }

    // ---- 1.x: zip with movie.spec ----

    private static SVGAVideoEntity decodeZip(byte[] bytes) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && !entry.getName().contains("..")) {
                    files.put(entry.getName(), readAll(zip));
                }
            }
        }
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("movie.spec missing");
        }
        JSONObject json = new JSONObject(new String(spec, "UTF-8"));
        SVGAVideoEntity e = new SVGAVideoEntity();
        JSONObject movie = json.getJSONObject("movie");
        JSONObject viewBox = movie.getJSONObject("viewBox");
        e.videoWidth = viewBox.optDouble("width", 0);
        e.videoHeight = viewBox.optDouble("height", 0);
        e.FPS = movie.optInt("fps", 20);
        e.frames = movie.optInt("frames", 0);
        JSONObject images = json.optJSONObject("images");
        if (images != null) {
            for (Iterator<String> it = images.keys(); it.hasNext(); ) {
                String key = it.next();
                byte[] png = files.get(images.getString(key) + ".png");
                if (png != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    if (bitmap != null) {
                        e.images.put(key, bitmap);
                    }
                }
            }
        }
        JSONArray sprites = json.optJSONArray("sprites");
        for (int i = 0; sprites != null && i < sprites.length(); i++) {
            JSONObject s = sprites.getJSONObject(i);
            SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
            sprite.imageKey = s.optString("imageKey", null);
            JSONArray frames = s.optJSONArray("frames");
            for (int j = 0; frames != null && j < frames.length(); j++) {
                JSONObject fo = frames.getJSONObject(j);
                SVGAVideoEntity.Frame f = new SVGAVideoEntity.Frame();
                f.alpha = (float) fo.optDouble("alpha", 0);
                JSONObject l = fo.optJSONObject("layout");
                if (l != null) {
                    float x = (float) l.optDouble("x", 0), y = (float) l.optDouble("y", 0);
                    f.layout.set(x, y, x + (float) l.optDouble("width", 0), y + (float) l.optDouble("height", 0));
                }
                JSONObject t = fo.optJSONObject("transform");
                if (t != null) {
                    setTransform(f, (float) t.optDouble("a", 1), (float) t.optDouble("b", 0), (float) t.optDouble("c", 0),
                            (float) t.optDouble("d", 1), (float) t.optDouble("tx", 0), (float) t.optDouble("ty", 0));
                }
                sprite.frames.add(f);
            }
            e.sprites.add(sprite);
        }
        if (e.videoWidth <= 0 || e.frames <= 0) {
            throw new IOException("not an SVGA movie");
        }
        return e;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(java.util.List<java.io.File> file);
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARE_PARSER;
        }
    }
}
