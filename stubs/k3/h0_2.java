// Stands in for Tink's OutputPrefixType proto enum as the merged KeysetManager (TypedDelegate) names it.
package k3;

public enum h0_2 {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
