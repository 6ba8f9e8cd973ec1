// Stand-in for com.youth.banner.BannerConfig (youth Banner 1.4): indicator gravities and defaults.
package com.youth.banner;

public final class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;

    private BannerConfig() {
    }
}
