// Stand-in for an unidentified library's keyed map entry (used only by app.util.AppUtils.mapEquals).
package collect;

public class KeyedEntry implements MapEntry {
    public final Object key;
    public Object value;

    public KeyedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }
}
