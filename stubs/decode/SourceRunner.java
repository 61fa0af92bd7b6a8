// Stand-in for Glide's SourceGenerator (package-private inside com.bumptech.glide.load.engine): the
// state app.holder.ConfigStore's Glide DataCallback role reads. Glide itself never builds it, so it
// only carries what that role needs.
package decode;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class SourceRunner {

    /** Glide's FetcherReadyCallback. */
    public interface SourceCallback {
        void onDataReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);

        void reschedule();
    }

    /** The decode job whose options decide about caching. */
    public static class DecodeJob {
        public Object options;
    }

    public ModelLoader.LoadData currentRequest;
    public SourceCallback sourceCallback;
    public Key key;
    public Object result;
    public DecodeJob decodeJob = new DecodeJob();
}
