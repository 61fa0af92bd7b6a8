/*
 * Filters a set of candidate names into the keywords set. A token is dropped if it is in
 * KeywordRules.reserved or is not a letter followed by letters, digits or '_'. A kept token is
 * replaced by its mapped name when MeasurementUtils.mapName finds one. The target set is cleared
 * first and refilled only after filtering ends, so it holds just this call's result.
 */
package app.components;

import app.analytics.EventNames;
import app.config.Settings;

import app.measurement.MeasurementUtils;

import java.util.HashSet;

public final class KeywordCollector implements KeywordSink {
	/**
	 * Must be non-null before fillKeywords runs, because that method clears it first.
	 */
	public HashSet keywords;
	public Settings settings;

    @Override
    public final void fillKeywords(HashSet tokens) {
        keywords.clear();

        HashSet<String> filtered = new HashSet<>();

        outer:
        for (String token : (HashSet<String>) tokens) {
            // At most 50 names are kept
            if (filtered.size() >= 50) {
                // The cap counts distinct kept names, so a mapped name that equals one already
                // kept does not take a new slot.
                break;
            }

            HashSet reserved = KeywordRules.reserved;
            if (reserved.contains(token)) {
                continue;
            }

            // The name starts with a letter or '_' and goes on with letters, digits or '_'
            if (token == null || token.length() == 0) {
                continue;
            }
            int first = token.codePointAt(0);
            if (!Character.isLetter(first) && first != '_') {
                continue;
            }
            int length = token.length();
            int codePoint;
            for (int i = Character.charCount(first); i < length; i += Character.charCount(codePoint)) {
                codePoint = token.codePointAt(i);
                if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                    continue outer;
                }
            }

            // The name must also start with a letter
            if (token.length() == 0) {
                continue;
            }
            int firstLetter = token.codePointAt(0);
            // The first pass also accepts a leading '_', so names like "_id" are rejected only
            // here; "1ab" and "a-b" already failed the first pass.
            if (!Character.isLetter(firstLetter)) {
                continue;
            }
            int letterLength = token.length();
            int letterCodePoint;
            for (int i = Character.charCount(firstLetter); i < letterLength; i += Character.charCount(letterCodePoint)) {
                letterCodePoint = token.codePointAt(i);
                if (letterCodePoint != '_' && !Character.isLetterOrDigit(letterCodePoint)) {
                    continue outer;
                }
            }

            // A null result means no mapping applies, and the token is kept as written.
            String mapped = MeasurementUtils.mapName(token, EventNames.sourceNames, EventNames.targetNames);

            if (mapped != null) {
                token = mapped;
            }

            filtered.add(token);
        }

        keywords.addAll(filtered);
    }
}
