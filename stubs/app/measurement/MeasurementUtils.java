// Stands in for Play-services measurement's name utilities (not served): mapName gives the name at the same index in
// `to` for the first entry of `from` equal to `name`, or null when none is (app.components.KeywordCollector).
package app.measurement;

import java.util.Objects;

public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    public static String mapName(String name, String[] from, String[] to) {
        Objects.requireNonNull(from);
        Objects.requireNonNull(to);
        int n = Math.min(from.length, to.length);
        for (int i = 0; i < n; i++) {
            if (Objects.equals(name, from[i])) {
                return to[i];
            }
        }
        return null;
    }
}
