// Stand-in for Glide's Resource under the name the R8-merged code uses; it is the real Resource.
package resource;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceHolder<T> extends Resource<T> {
}
