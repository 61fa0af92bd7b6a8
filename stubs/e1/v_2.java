// Stand-in for Glide's FitCenter under the name the shrinker gave it.
package e1;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public final class v_2 extends FitCenter {
}
