// Stand-in for an unidentified library's small map (used only by app.util.AppUtils.mapEquals):
// keeps KeyedEntry objects in insertion order.
package collect;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CompactMap {
    private final Map<Object, KeyedEntry> entries = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        entries.put(key, new KeyedEntry(key, value));
    }

    /** The value kept for key, or null. */
    public Object lookup(Object key) {
        KeyedEntry entry = entries.get(key);
        return entry == null ? null : entry.value;
    }

    public int size() {
        return entries.size();
    }

    public Set<MapEntry> entrySet() {
        return new LinkedHashSet<MapEntry>(entries.values());
    }
}
