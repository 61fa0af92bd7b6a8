package app.calc.temperature;

/**
 * One distance preset of the running speed screen (custom, marathon, 5 km, 1 mile...): the distance
 * value in its own unit, the label shown on the preset button and the unit it is measured in.
 */
public class SpeedPreset {
    /** Units per metre for the distance units, in the order of SpeedCalFragment.unitNames: km, mile, metre, yard. */
    public static final double[] unitFactors = {0.001d, 1.0d / 1609.344d, 1.0d, 1.0d / 0.9144d};

    public final double value;
    public final String name;
    public final int unitIndex;
    /** The unit's display name; SpeedCalFragment fills it once the unit names are loaded. */
    public String unitName;

    public SpeedPreset(double value, int unitIndex, String name) {
        this.value = value;
        this.unitIndex = unitIndex;
        this.name = name;
    }
}
