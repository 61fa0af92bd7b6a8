// Stand-in for an unidentified library's defaults holder (only app.registry.DefaultTimers makes one).
package defaults;

public class Timers {
}
