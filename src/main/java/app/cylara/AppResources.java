/*
 * Holds one fixed integer resource identifier in a nested holder class.
 */
package app.cylara;

public final class AppResources {

    public static final class ResourceIdHolder {
        public static final int RES_ID = 2131820726;
    }
}
