// Stands in for the Firebase analytics connector's name rules (firebase-analytics isn't served): `reserved` is the
// set of event names that app.components.KeywordCollector reads while it filters a listener's keywords.
package app.components;

import java.util.Arrays;
import java.util.HashSet;

public final class KeywordRules {
    public static final HashSet<String> reserved = new HashSet<>(Arrays.asList(
            "_cmp", "app_clear_data", "app_exception", "app_remove", "app_install", "app_update",
            "first_open", "first_visit", "in_app_purchase", "os_update", "session_start", "user_engagement"));

    private KeywordRules() {
    }
}
