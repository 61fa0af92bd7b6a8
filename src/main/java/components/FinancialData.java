/*
 * Holds one set of numeric figures under an int id, stored in public fields, and writes them into
 * an Android Parcel.
 */
package components;

import android.os.Parcel;
import android.os.Parcelable;

public final class FinancialData implements Parcelable {
    public static final Parcelable.Creator<FinancialData> CREATOR = new FinancialDataCreator();

    public double amount;

    public int dataId;

    public double interest;

    public int periods;

    public double principal;

    public double rate;

    public double total;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out in a fixed order and type: id, amount, interest, principal, periods, rate,
        // total. A reader must consume them in exactly this sequence.
        parcel.writeInt(this.dataId);
        parcel.writeDouble(this.amount);
        parcel.writeDouble(this.interest);
        parcel.writeDouble(this.principal);
        parcel.writeInt(this.periods);
        parcel.writeDouble(this.rate);
        parcel.writeDouble(this.total);
    }
}
