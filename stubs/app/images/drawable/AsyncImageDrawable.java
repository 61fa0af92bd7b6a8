// Stands in for an async image loader's placeholder drawable (probably Markwon's AsyncDrawable; not served) as
// app.tasks.TaskRunnable (kind 26) sets its result: it draws the loaded result once there is one and asks its callback
// to redraw.
package app.images.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class AsyncImageDrawable extends Drawable {
    public boolean waitingForResult = true;
    public Drawable result;

    /** Takes the loaded result into use: its bounds follow this drawable's, and the view redraws. */
    public void applyResult() {
        if (result != null) {
            Rect bounds = getBounds();
            if (bounds.isEmpty()) {
                bounds = new Rect(0, 0, Math.max(result.getIntrinsicWidth(), 0), Math.max(result.getIntrinsicHeight(), 0));
                setBounds(bounds);
            }
            result.setBounds(bounds);
            result.setCallback(getCallback());
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (result != null) {
            result.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return result != null ? result.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
