// Stand-in for Glide's ResourceEncoder role under the name the R8-merged code uses (BitmapDrawableEncoder
// in app.core.AppHelper): write a resource to a file; the encode strategy as an int.
package encoder;

import java.io.File;

public interface FileEncoder {
    boolean encodeDrawable(Object resource, File file, EncodeOptions options);

    int getEncodedLength(EncodeOptions options);
}
