/*
 * Draws a corner as one straight line from (0, centerX*centerY) to (centerX*centerY, 0), so the
 * corner is cut diagonally instead of rounded.
 */
package app.render;

public final class CurveDrawer extends com.google.android.material.shape.CornerTreatment {
    @Override
    public final void getCornerPath(com.google.android.material.shape.ShapePath mPath, float angle, float centerX, float centerY) {
        mPath.reset(0.0f, centerX * centerY, 180.0f, 90.0f);

        mPath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * centerY * centerX), (float) (Math.sin(Math.toRadians(0.0d)) * centerY * centerX));
    }
}
