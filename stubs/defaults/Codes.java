// Stand-in for an unidentified library's defaults holder (only app.registry.DefaultCodes makes one).
package defaults;

public class Codes {
}
