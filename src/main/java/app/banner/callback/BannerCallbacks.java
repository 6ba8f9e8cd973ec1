package app.banner.callback;

import android.view.View;

/**
 * Callbacks of the top banners (BaseTopBannerView subclasses).
 */
public interface BannerCallbacks {

    interface BannerListener {

        /** The banner's close button was tapped. */
        void onClose(View view);

        /** The banner's shown/held state changed. */
        void onStateChanged(View view, Boolean value);

        /** Whether the banner may be closed (and dismisses itself after its play time). */
        boolean isClosable();
    }
}
