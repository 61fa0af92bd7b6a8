// Stands in for Glide's ByteArrayLoader built on the R8-renamed converter (fragments.ModelDecoder).
package loader;

import com.bumptech.glide.load.model.ByteArrayLoader;

import fragments.ModelDecoder;

public class ModelAdapter extends ByteArrayLoader {
    public ModelAdapter(final ModelDecoder decoder) {
        super(new ByteArrayLoader.Converter() {
            @Override
            public Object convert(byte[] data) {
                return decoder.wrapInputStream(data);
            }

            @Override
            public Class getDataClass() {
                return decoder.getDataClass();
            }
        });
    }
}
