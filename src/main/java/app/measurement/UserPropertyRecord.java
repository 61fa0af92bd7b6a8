package app.measurement;

public final class UserPropertyRecord {
    public final String appId;

    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    /**
     * origin is stored without the checks applied to appId, name and value; timestamp is taken as
     * given.
     */
    public UserPropertyRecord(String appId, String origin, String name, long timestamp, Object value) {
        com.bumptech.glide.e_2.g(appId);
        com.bumptech.glide.e_2.g(name);
        com.bumptech.glide.e_2.k(value);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
