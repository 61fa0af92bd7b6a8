/*
 * Pairs a KeywordSink with an integer index in two final fields, and can be passed wherever a
 * ConnectorHandle is expected.
 */
package app.components;

import app.analytics.ConnectorHandle;

public final class IndexedSink implements ConnectorHandle {
	public final int index;
    public final KeywordSink sink;

	public IndexedSink(KeywordSink keywordSink, int componentIndex) {
		index = componentIndex;
        sink = keywordSink;
	}
}
