// Stands in for Glide's R8-merged MediaStore thumbnail loaders (the int was R8's class selector):
// variant 1 is the video-thumb loader, every other the image-thumb loader.
package loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

import java.io.InputStream;

public class ContextModelLoader implements ModelLoader<Uri, InputStream> {
    private final ModelLoader<Uri, InputStream> loader;

    public ContextModelLoader(Context context, int variant) {
        loader = variant == 1 ? new MediaStoreVideoThumbLoader(context) : new MediaStoreImageThumbLoader(context);
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return loader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return loader.handles(model);
    }
}
