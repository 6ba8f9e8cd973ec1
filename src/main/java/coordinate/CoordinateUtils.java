package coordinate;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Graffiti coordinates. A point is kept and sent in board units, BOARD_UNITS across the board
 * width, so a drawing looks the same on every screen; it is turned into pixels of this screen to
 * draw. The board is as wide as the screen and square.
 */
public class CoordinateUtils {
    public static final int BOARD_UNITS = 1000;

    public static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    /**
     * Board size in pixels; touches below viewHeight are not drawn.
     */
    public static int viewWidth = metrics.widthPixels;
    public static int viewHeight = metrics.widthPixels;

    /**
     * Size of one gift icon on the board, and the least move between two icons of a stroke.
     */
    public static int iconSize = Math.round(30 * metrics.density);
    public static int minMove = iconSize;

    public static int toPointX(float drawX) {
        return Math.round(drawX * BOARD_UNITS / viewWidth);
    }

    public static int toPointY(float drawY) {
        return Math.round(drawY * BOARD_UNITS / viewWidth);
    }

    public static float toDrawX(int pointX) {
        return (float) pointX * viewWidth / BOARD_UNITS;
    }

    public static float toDrawY(int pointY) {
        return (float) pointY * viewWidth / BOARD_UNITS;
    }
}
