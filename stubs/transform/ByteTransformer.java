// Stand-in for the AMap core SDK's chained byte processor (AMap is not served).
package transform;

public abstract class ByteTransformer {
    public ByteTransformer next;

    public ByteTransformer() {
    }

    public ByteTransformer(ByteTransformer next) {
        this.next = next;
    }

    public abstract byte[] transform(byte[] input);
}
