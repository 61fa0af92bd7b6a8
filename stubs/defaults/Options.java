// Stand-in for an unidentified library's defaults holder (only app.registry.DefaultOptions makes one).
package defaults;

public class Options {
}
