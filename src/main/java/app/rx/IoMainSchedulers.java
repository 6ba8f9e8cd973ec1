package app.rx;

import su.b0_2;
import su.g0_2;
import su.h0_2;

import vu.a_2;

import wv.b_2;

/**
 * <p>IO和Main</p>
 */
public class IoMainSchedulers {

    /**
     * One shared transformer serves every element type, so getTransformer casts it rather than
     * building a new one per call.
     */
    public static final h0_2 transformer = upstream -> applyIoMain(upstream);

    public static <T> h0_2<T, T> getTransformer() {
        return transformer;
    }

    /**
     * Same chain as MainThreadSchedulers except the last call, which gets a_2.b() instead of
     * b_2.c().
     */
    public static g0_2 applyIoMain(b0_2 upstream) {
        return upstream
                .G5(b_2.c())
                .k7(b_2.c())
                .Y3(a_2.b());
    }
}
