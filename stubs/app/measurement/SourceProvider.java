// Stands in for a Play-services measurement marker interface (not served) that the R8-merged
// resultcontract.ActionDispatcher declares; it has no members the code calls.
package app.measurement;

public interface SourceProvider {
}
