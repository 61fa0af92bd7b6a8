// Stand-in for Glide's bitmap_recycle Poolable (package-private in Glide): a key that goes back to its
// pool once it is no longer needed.
package bitmappool;

public interface Reusable {
    void offer();
}
