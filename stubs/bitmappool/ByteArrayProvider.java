// Stand-in for Glide's ArrayPool role under the name the R8-merged code uses (GifBitmapProvider's byte
// arrays, app.core.AppHelper.getByteArray): an array of the given class and size.
package bitmappool;

public interface ByteArrayProvider {
    Object get(Class arrayClass, int size);
}
