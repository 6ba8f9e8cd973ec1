package util;

import android.os.Handler;
import android.os.Looper;

import org.libpag.PAGFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads a PAG file off the main thread and hands it to the callback on the main thread.
 * A file that does not load is not handed on.
 */
public class PagFileLoader {
    public static final PagFileLoader INSTANCE = new PagFileLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PagFileLoader() {
    }

    public void load(String path, Function1<PAGFile, Unit> callback) {
        new Thread(() -> {
            PAGFile pagFile = PAGFile.Load(path);
            if (pagFile != null) {
                mainHandler.post(() -> callback.invoke(pagFile));
            }
        }, "PagFileLoader").start();
    }
}
