/*
 * Immutable record of one user property for an app, validated at construction: appId and name must
 * be non-empty and value non-null, while origin is not checked and may be null.
 */
package app.measurement;

public final class UserPropertyRecord {
    public final String appId;

    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public UserPropertyRecord(String appId, String origin, String name, long timestamp, Object value) {
        androidx.core.util.Preconditions.checkStringNotEmpty(appId);
        androidx.core.util.Preconditions.checkStringNotEmpty(name);
        androidx.core.util.Preconditions.checkNotNull(value);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
