// Stands in for Glide's MultiModelLoaderFactory as resultcontract.ActionDispatcher receives it; hands on
// to the real factory.
package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class EncoderRegistry {
    public final MultiModelLoaderFactory factory;

    public EncoderRegistry(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    public <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass) {
        return factory.build(modelClass, dataClass);
    }
}
