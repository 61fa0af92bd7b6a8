/*
 * Abstract base for KeywordSink that adds no members of its own.
 */
package app.components;

public abstract class AbstractKeywordSink implements KeywordSink {
}
