// Stand-in for Glide's DownsampleStrategy constants as the shrinker renamed them.
package e1;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class n_2 {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_OUTSIDE;

    private n_2() {
    }
}
