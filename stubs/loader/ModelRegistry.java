// Stands in for Glide's UriLoader.LocalUriFetcherFactory (build(Uri) renamed by R8).
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface ModelRegistry {
    DataFetcher openDataFetcher(Uri model);
}
