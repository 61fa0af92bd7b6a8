package model;

/**
 * A point of the weight chart: the weight in kg. Every stored record (bmi.WeightRecord) is one;
 * a bare WeightEntry pads a chart page and plots as 0.
 */
public class WeightEntry {

    /** Column weight, kg. */
    public double weight;

    public WeightEntry() {
    }
}
