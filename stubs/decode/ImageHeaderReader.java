// Stand-in for Glide's DefaultImageHeaderParser.Reader (package-private in Glide 4.16, so app code can't
// implement it): h = getUInt8, p = getUInt16, d = skip, as the merged readers (TypedDelegate, DispatchHolder) name them.
package decode;

import java.io.IOException;

public interface ImageHeaderReader {
    short h() throws IOException;

    int p() throws IOException;

    long d(long n) throws IOException;
}
