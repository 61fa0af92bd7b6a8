// Stand-in for Glide's DecodeJob disk-cache choice (package-private inside Glide): 1 caches
// nothing, 2 caches all but cached data, other values cache remote data only.
package decode;

public class DecodeOptions {
    public int cacheMode;
}
