// Stands in for Glide's ModelLoaderFactory.build as R8 renamed it in resultcontract.ActionDispatcher.
package loader;

import com.bumptech.glide.load.model.ModelLoader;

public interface ModelLoaderFactory {
    ModelLoader createLoader(EncoderRegistry multiFactory);
}
