// Stand-in for datatransport's EventInternal.Builder (datatransport is not served): collects the
// columns of one stored event; build() checks the required ones and gives the builder itself.
package transport;

import java.util.Map;

public class EventRecord {
    public final int kind;
    public Map autoMetadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public byte[] payload;
    public Integer code;

    public EventRecord(int kind) {
        this.kind = kind;
    }

    public Object build() {
        if (transportName == null || payload == null || autoMetadata == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return this;
    }
}
