// Stand-in for the AMap location SDK's tracker (AMap is not served): only the members the app calls,
// which is the constructor; it tracks nothing.
package support;

public class Tracker {
}
