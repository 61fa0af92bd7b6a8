// Stands in for a Play-services measurement upload component (not served) that app.measurement.Initializer hands
// out from its host once the host has checked it was created.
package app.measurement;

public class ComponentTarget {
}
