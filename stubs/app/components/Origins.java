// Stands in for the Firebase analytics connector's origin rules (firebase-analytics, not served): origins that may
// not register a listener (app.render.ModeHandler checks "fiam").
package app.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Origins {
    public static final Set<String> blocked = Collections.unmodifiableSet(new HashSet<>());

    private Origins() {
    }
}
