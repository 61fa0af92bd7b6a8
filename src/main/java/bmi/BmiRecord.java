package bmi;

/**
 * The BMI sample DispatchHolder(24) keeps: a height (cm) and weight (kg), stamped with the time and
 * the ISO date when its BMI is worked out.
 */
public class BmiRecord {
    public long timestamp;
    public String date;
    public double height;
    public double weight;
    public double bmi;
}
