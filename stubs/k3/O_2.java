// Stands in for Tink's KeyStatusType proto enum as the merged KeysetManager (TypedDelegate) names it. Tink comes only
// at runtime (security-crypto's runtime dependency), so the proto types here are plain stand-ins.
package k3;

public enum O_2 {
    UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED
}
