// Stand-in for Glide's BitmapPool under the name the R8-merged code uses; it is the real BitmapPool.
package bitmappool;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface RecyclingPool extends BitmapPool {
}
