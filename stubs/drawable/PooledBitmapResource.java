// Stand-in for Glide's BitmapResource under the name the R8-merged code uses; it is the real one.
package drawable;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class PooledBitmapResource extends BitmapResource {
    public PooledBitmapResource(Bitmap bitmap, bitmappool.RecyclingPool pool) {
        super(bitmap, pool);
    }
}
