// Stand-in for an unidentified library's defaults holder (only app.registry.DefaultLimits makes one).
package defaults;

public class Limits {
}
