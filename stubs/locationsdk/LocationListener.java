// Stand-in for the AMap location SDK's listener (AMapLocationListener; not served) under the second name
// the shrunk code uses for it (see location.LocationListener).
package locationsdk;

public interface LocationListener extends location.LocationListener {
}
