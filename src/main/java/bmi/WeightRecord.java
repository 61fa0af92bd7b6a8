package bmi;

/**
 * One BMI record, a row of the BmiData table of bmi_database.db.
 */
public class WeightRecord extends model.WeightEntry {

    /** Column id, primary key; 0 makes the insert pick a new id. */
    public long id;

    /** Column user_name. */
    public String userName;

    /** Column create_time, milliseconds. */
    public long createTime;

    /** Column datetime, "yyyy-MM-dd'T'HH:mm:ss'Z'". */
    public String dateTime;

    /** Column height, cm. */
    public double height;

    // Column weight (kg) is WeightEntry.weight.

    /** Column bmi. */
    public double bmi;

    /** Column status, the BMI class text. */
    public String status;

    public WeightRecord() {
    }
}
