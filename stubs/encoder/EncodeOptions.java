// Stand-in for Glide's Options under the name the R8-merged code uses; it holds the real Options.
package encoder;

import com.bumptech.glide.load.Options;

public class EncodeOptions {
    public final Options options;

    public EncodeOptions(Options options) {
        this.options = options;
    }
}
