package com.branebex.kuoquan.start;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric's AssetManager, listing a folder as Android does: its own entries only. Robolectric
 * (4.18, binary resources) names a file of a subfolder of an APK by its whole path below the listed
 * folder ("normal/x-2-laugh-1-false/img.png" for list("emoj")) unless the APK holds an entry for
 * the folder itself, and aapt writes none; Android names the subfolder ("normal"). EmojiManager
 * walks the emoji folders this way. Registered for every test in robolectric.properties.
 */
@Implements(AssetManager.class)
public class ShadowAssetFolders extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 35)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        Set<String> own = new LinkedHashSet<>();
        for (String name : names) {
            own.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
        }
        return own.toArray(new String[0]);
    }
}
