// Stands in for Glide's GifHeaderParser as the merged GifHeaderParserPool (app.ui.toolbar.TypedDelegate kind 15)
// reads its private fields: b = rawData, c = header. Parsing hands on to the real GifHeaderParser.
package U0;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.nio.ByteBuffer;

public final class d_2 {
    public ByteBuffer b;
    public GifHeader c;
    private final GifHeaderParser parser = new GifHeaderParser();

    public d_2 setData(ByteBuffer data) {
        this.b = data;
        this.c = null;
        parser.setData(data);
        return this;
    }

    public GifHeader parseHeader() {
        c = parser.parseHeader();
        return c;
    }
}
