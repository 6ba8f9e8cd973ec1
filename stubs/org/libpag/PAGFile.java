// Stand-in for org.libpag.PAGFile (libpag; its decoder is native and cannot load on the JVM). Load
// reads the file and accepts it only if it starts with the PAG magic ("PAG"), as the library does;
// the compressed layer data cannot be decoded here, so the composition's own size, images and texts
// are unknown: width/height are 0 and only replaced images and texts are kept.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile {
    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return load(in, path);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return load(in, "assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(byte[] bytes) {
        return isPag(bytes) ? new PAGFile("") : null;
    }

    private static PAGFile load(InputStream in, String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return isPag(out.toByteArray()) ? new PAGFile(path) : null;
    }

    private static boolean isPag(byte[] bytes) {
        return bytes != null && bytes.length >= 3 && bytes[0] == 'P' && bytes[1] == 'A' && bytes[2] == 'G';
    }

    public String path() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    public int numTexts() {
        return texts.size();
    }

    public int numImages() {
        return images.size();
    }

    public long duration() {
        return 0;
    }

    /** The data of text layer {@code index}: what was replaced, else an empty text. */
    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int index, PAGText text) {
        if (text == null) {
            texts.remove(index);
        } else {
            texts.put(index, text);
        }
    }

    public void replaceImage(int index, PAGImage image) {
        if (image == null) {
            images.remove(index);
        } else {
            images.put(index, image);
        }
    }

    PAGImage imageAt(int index) {
        return images.get(index);
    }

    Iterable<PAGImage> replacedImages() {
        return images.values();
    }
}
