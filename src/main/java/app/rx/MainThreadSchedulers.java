package app.rx;

import su.b0_2;
import su.g0_2;
import su.h0_2;

import wv.b_2;

public class MainThreadSchedulers {

    public static final h0_2 transformer = upstream -> applyMainThread(upstream);

    public static <T> h0_2<T, T> getTransformer() {
        return transformer;
    }

    /**
     * Same chain as IoMainSchedulers except the last call, which gets b_2.c() like the first two.
     */
    public static g0_2 applyMainThread(b0_2 upstream) {
        return upstream
                .G5(b_2.c())
                .k7(b_2.c())
                .Y3(b_2.c());
    }
}
