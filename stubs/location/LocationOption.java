// Stand-in for the AMap location SDK's client option (AMapLocationClientOption; com.amap.api:location is
// not served) under the name the shrunk code uses: the mode (2 device GPS only, 3 high accuracy, 1 battery
// saving) and the update interval, plus the start delay.
package location;

public class LocationOption implements Cloneable {
    public int mode = 3;
    public long interval = 2000L;
    public boolean delayEnabled;
    public long delayMillis;

    @Override
    public LocationOption clone() {
        try {
            return (LocationOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
