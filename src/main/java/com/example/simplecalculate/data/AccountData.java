package com.example.simplecalculate.data;

/**
 * One ledger record, a row of the DataAccount table. Money is kept in cents; typeCode is the
 * type code (income 10 + type, expense 100 + 10 * type + subtype).
 */
public class AccountData {

    /** Column uid, primary key; 0 makes the insert pick a new id. */
    public int uid;

    /** Column account_name. */
    public String accountName;

    /** Column timestamp, milliseconds. */
    public long timestamp;

    /** Column String_time, "yyyy-MM-dd'T'HH:mm:ss'Z'". */
    public String timeText;

    /** Column type_tag: true for an expense, false for an income. */
    public boolean expense;

    /** Column type_detail. */
    public String typeCode;

    /** Column type_describe. */
    public String typeName;

    /** Column money, in cents. */
    public long amount;

    /** Column unit. */
    public String unit;

    /** Column color. */
    public int color;

    /** Column remark. */
    public String remark;

    /** Column colorIndex. */
    public int colorIndex;

    public AccountData() {
        accountName = "default";
    }

    public AccountData(String accountName, long timestamp, String timeText, boolean expense, String typeCode,
                       String typeName, long amount, String unit, int color, String remark) {
        this.accountName = accountName;
        this.timestamp = timestamp;
        this.timeText = timeText;
        this.expense = expense;
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.amount = amount;
        this.unit = unit;
        this.color = color;
        this.remark = remark;
    }
}
