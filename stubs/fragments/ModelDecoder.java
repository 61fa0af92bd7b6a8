// Stands in for Glide's ByteArrayLoader.Converter (convert renamed wrapInputStream by R8).
package fragments;

public interface ModelDecoder {
    Class getDataClass();

    Object wrapInputStream(byte[] data);
}
