// Stand-in for Glide's AttributeStrategy.Key (package-private in Glide): width, height and config of a
// pooled bitmap.
package bitmappool;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * Keys match on width, height and config; offer returns a key to its recycler.
 */
public class SizeKey implements Reusable {
    private final KeyRecycler pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(KeyRecycler pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeKey)) {
            return false;
        }
        SizeKey other = (SizeKey) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
