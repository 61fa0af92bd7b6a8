// Stand-in for Glide's CenterCrop under the name the shrinker gave it.
package e1;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class h_2 extends CenterCrop {
}
