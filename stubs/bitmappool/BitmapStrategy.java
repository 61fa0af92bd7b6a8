// Stand-in for Glide's LruPoolStrategy (package-private in Glide) under the name the R8-merged code uses
// (app.core.AppHelper kind 7 = AttributeStrategy): pooled bitmaps by width, height and config.
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapStrategy {
    void putBitmap(Bitmap bitmap);

    Bitmap getBitmap2(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String getBitmapKeyFor(Bitmap bitmap);

    String getBitmapKey(int width, int height, Bitmap.Config config);

    int getBitmapSize(Bitmap bitmap);
}
