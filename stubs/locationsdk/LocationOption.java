// Stand-in for the AMap location SDK's client option (AMapLocationClientOption; not served) under the
// second name the shrunk code uses for it (see location.LocationOption).
package locationsdk;

public class LocationOption extends location.LocationOption {
}
