/*
 * Describes one schedule row: a repayment value split into interest and principal, plus the
 * balance left. It can be written to a Parcel and printed through toString.
 */
package components;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoanData implements Parcelable {
    public static final Parcelable.Creator<LoanData> CREATOR = new LoanDataCreator();
    public double balance;

    public int loanId;

    public double interest;

    public double principal;

    public double repayment;

    /**
     * Values are stored as given, and nothing checks that interest plus principal equals
     * repayment.
     */
    public LoanData(int loanId, double repayment, double interest, double principal, double balance) {
        this.loanId = loanId;
        this.repayment = repayment;
        this.interest = interest;
        this.principal = principal;
        this.balance = balance;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "LoanData{id=" + this.loanId + ", repayment=" + this.repayment + ", interest=" + this.interest
                + ", principal=" + this.principal + ", balance=" + this.balance + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes one int and then four doubles, in constructor order; a reader must take them back
        // in the same sequence.
        parcel.writeInt(this.loanId);
        parcel.writeDouble(this.repayment);
        parcel.writeDouble(this.interest);
        parcel.writeDouble(this.principal);
        parcel.writeDouble(this.balance);
    }

    /**
     * The no-argument form leaves the id at 0 and every amount at 0.0 until the fields are
     * assigned.
     */
    public LoanData() {
    }
}
