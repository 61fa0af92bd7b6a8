// Stands in for Tink's KeyTemplate proto as the merged KeysetManager (TypedDelegate) reads it:
// s() = getOutputPrefixType.
package k3;

public final class Q_2 {
    public final String typeUrl;
    public final byte[] value;
    public final h0_2 outputPrefixType;

    public Q_2(String typeUrl, byte[] value, h0_2 outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    public h0_2 s() {
        return outputPrefixType;
    }
}
