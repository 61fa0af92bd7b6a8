package components;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a LoanData back in its write order: int id, then repayment, interest, principal, balance. */
public final class LoanDataCreator implements Parcelable.Creator<LoanData> {
    @Override
    public LoanData createFromParcel(Parcel in) {
        int id = in.readInt();
        double repayment = in.readDouble();
        double interest = in.readDouble();
        double principal = in.readDouble();
        return new LoanData(id, repayment, interest, principal, in.readDouble());
    }

    @Override
    public LoanData[] newArray(int size) {
        return new LoanData[size];
    }
}
