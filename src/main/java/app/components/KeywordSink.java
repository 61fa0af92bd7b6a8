/*
 * Contract for objects that receive a set of names through fillKeywords.
 */
package app.components;

import java.util.HashSet;

public interface KeywordSink {
	void fillKeywords(final HashSet<String> keywords);
}
