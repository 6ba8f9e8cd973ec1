/*
 * Computes android Matrix scales that place a video inside a view of another size. getScaleMatrix
 * maps a scale type to one of three strategies, each anchored at a PivotPoint: natural pixel size,
 * fit inside (the smaller view/video ratio) or crop (the larger ratio). Factors are relative to
 * the view, so a factor of video/view turns a view-sized rectangle into the video's pixel size.
 * Every strategy ends in pivotMatrix, which turns the anchor into view coordinates, and
 * createScaleMatrix. Sizes are read on each call, so replacing viewSize or videoSize changes later
 * results.
 */
package video.scale;

import android.graphics.Matrix;

public class MatrixScaler {

    public ViewSize viewSize;
    public ViewSize videoSize;

    public MatrixScaler(ViewSize viewSize, ViewSize videoSize) {
        this.viewSize = viewSize;
        this.videoSize = videoSize;
    }

    public Matrix getScaleMatrix(ScaleType2 scaleType) {
        // Any constant that is not listed here yields null.
        switch (scaleType) {
            case NONE:
                return naturalMatrix();
            case FIT_XY:
                return fitXYMatrix();
            case FIT_START:
                return fitStartMatrix();
            case FIT_CENTER:
                return fitCenterMatrix();
            case FIT_END:
                return fitEndMatrix();
            case LEFT_TOP:
                return originalScaleMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER:
                return originalScaleMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM:
                return originalScaleMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP:
                return originalScaleMatrix(PivotPoint.CENTER_TOP);
            case CENTER:
                return originalScaleMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM:
                return originalScaleMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP:
                return originalScaleMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER:
                return originalScaleMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM:
                return originalScaleMatrix(PivotPoint.RIGHT_BOTTOM);
            case LEFT_TOP_CROP:
                return cropMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER_CROP:
                return cropMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM_CROP:
                return cropMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP_CROP:
                return cropMatrix(PivotPoint.CENTER_TOP);
            case CENTER_CROP:
                return cropMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM_CROP:
                return cropMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP_CROP:
                return cropMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER_CROP:
                return cropMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM_CROP:
                return cropMatrix(PivotPoint.RIGHT_BOTTOM);
            case START_INSIDE:
                return startInsideMatrix();
            case CENTER_INSIDE:
                return centerInsideMatrix();
            case END_INSIDE:
                return endInsideMatrix();
            default:
                return null;
        }
    }

    /**
     * A scale of 1,1 is the identity, so the content is left stretched to the full view on both
     * axes.
     */
    public final Matrix fitXYMatrix() {
        return pivotMatrix(
                1.0f, 1.0f,
                PivotPoint.LEFT_TOP
        );
    }

    public final Matrix fitStartMatrix() {
        return fitInsideMatrix(PivotPoint.LEFT_TOP);
    }

    public final Matrix fitCenterMatrix() {
        return fitInsideMatrix(PivotPoint.CENTER);
    }

    public final Matrix fitEndMatrix() {
        return fitInsideMatrix(PivotPoint.RIGHT_BOTTOM);
    }

    public final Matrix startInsideMatrix() {
        // Fits only when the video exceeds the view on either axis; otherwise it shows at natural
        // size from the top-left. For example, a 400x400 video in a 1000x500 view is not larger on
        // either axis, so it stays 400x400.
        if (videoSize.getWidth() > viewSize.getWidth() || videoSize.getHeight() > viewSize.getHeight()) {
            return fitStartMatrix();
        } else {
            return originalScaleMatrix(PivotPoint.LEFT_TOP);
        }
    }

    public final Matrix centerInsideMatrix() {
        if (videoSize.getWidth() > viewSize.getWidth() || videoSize.getHeight() > viewSize.getHeight()) {
            return fitCenterMatrix();
        } else {
            return originalScaleMatrix(PivotPoint.CENTER);
        }
    }

    public final Matrix endInsideMatrix() {
        if (videoSize.getWidth() > viewSize.getWidth() || videoSize.getHeight() > viewSize.getHeight()) {
            return fitEndMatrix();
        } else {
            return originalScaleMatrix(PivotPoint.RIGHT_BOTTOM);
        }
    }

    /**
     * Produces the same result as originalScaleMatrix(LEFT_TOP). Sizes are divided as floats, so a
     * zero view dimension gives Infinity or NaN instead of throwing.
     */
    public final Matrix naturalMatrix() {
        return pivotMatrix(
                videoSize.getWidth() / (float) viewSize.getWidth(),
                videoSize.getHeight() / (float) viewSize.getHeight(),
                PivotPoint.LEFT_TOP
        );
    }

    public final Matrix originalScaleMatrix(PivotPoint pivotPoint) {
        return pivotMatrix(
                videoSize.getWidth() / (float) viewSize.getWidth(),
                videoSize.getHeight() / (float) viewSize.getHeight(),
                pivotPoint
        );
    }

    public final Matrix fitInsideMatrix(PivotPoint pivotPoint) {
        // For example, with a 1000x500 view and a 400x400 video, wRatio is 2.5 and hRatio is 1.25.
        // The scale min is 1.25, which gives factors 0.5 and 1, so the view-sized content becomes
        // 500x500, the video scaled evenly to fit.
        float wRatio = viewSize.getWidth() / (float) videoSize.getWidth();
        float hRatio = viewSize.getHeight() / (float) videoSize.getHeight();
        float scale = Math.min(wRatio, hRatio);
        return pivotMatrix(scale / wRatio, scale / hRatio, pivotPoint);
    }

    public final Matrix cropMatrix(PivotPoint pivotPoint) {
        float wRatio = viewSize.getWidth() / (float) videoSize.getWidth();
        float hRatio = viewSize.getHeight() / (float) videoSize.getHeight();
        // Using the same 1000x500 view and 400x400 video, max gives 2.5, so the factors are 1 and
        // 2: the content becomes 1000x1000 and overflows vertically, and the pivot picks which
        // part stays visible.
        float scale = Math.max(wRatio, hRatio);
        return pivotMatrix(scale / wRatio, scale / hRatio, pivotPoint);
    }

    public final Matrix pivotMatrix(float wScale, float hScale, PivotPoint pivotPoint) {
        // Turns the anchor into view pixels, which stay fixed while scaling: for a 1000x500 view,
        // CENTER is (500, 250) and RIGHT_BOTTOM is (1000, 500).
        switch (pivotPoint) {
            case LEFT_TOP:
                return createScaleMatrix(wScale, hScale, 0, 0);
            case LEFT_CENTER:
                return createScaleMatrix(wScale, hScale, 0, viewSize.getHeight() / 2.0f);
            case LEFT_BOTTOM:
                return createScaleMatrix(wScale, hScale, 0, viewSize.getHeight());
            case CENTER_TOP:
                return createScaleMatrix(wScale, hScale, viewSize.getWidth() / 2.0f, 0);
            case CENTER:
                return createScaleMatrix(wScale, hScale, viewSize.getWidth() / 2.0f, viewSize.getHeight() / 2.0f);
            case CENTER_BOTTOM:
                return createScaleMatrix(wScale, hScale, viewSize.getWidth() / 2.0f, viewSize.getHeight());
            case RIGHT_TOP:
                return createScaleMatrix(wScale, hScale, viewSize.getWidth(), 0);
            case RIGHT_CENTER:
                return createScaleMatrix(wScale, hScale, viewSize.getWidth(), viewSize.getHeight() / 2.0f);
            case RIGHT_BOTTOM:
                return createScaleMatrix(wScale, hScale, viewSize.getWidth(), viewSize.getHeight());
        }
        // Every PivotPoint constant returns above; this only ends the switch for the compiler.
        throw new IllegalArgumentException("Illegal PivotPoint");
    }

    public final Matrix createScaleMatrix(float sx, float sy, float px, float py) {
        Matrix matrix = new Matrix();
        // setScale replaces any earlier transform and scales about (px, py), so that point keeps
        // its position.
        matrix.setScale(sx, sy, px, py);
        return matrix;
    }
}
