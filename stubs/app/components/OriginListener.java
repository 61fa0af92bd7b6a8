// Stands in for the Firebase analytics connector's per-origin listener (firebase-analytics, not served): the
// origin's event listener (settings) and the event names it wants (keywords), which fillKeywords replaces.
package app.components;

import java.util.HashSet;

public class OriginListener implements KeywordSink {
    public Object settings;
    public HashSet keywords;

    @Override
    public void fillKeywords(HashSet<String> names) {
        keywords = new HashSet(names);
    }
}
