package bmi;

/**
 * One BMI record, a row of the BmiData table of bmi_database.db (the only record class: the add
 * dialogs, the DAO, the chart page and its list all use it, and DispatchHolder(24) keeps one as
 * its BMI sample). A record with weight 0 pads a chart page and plots as 0.
 */
public class BmiRecord {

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

    /** Column weight, kg. */
    public double weight;

    /** Column bmi. */
    public double bmi;

    /** Column status, the BMI class text. */
    public String status;

    public BmiRecord() {
    }
}
