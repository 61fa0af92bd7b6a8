package components;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a FinancialData back in its write order: dataId, amount, interest, principal, periods, rate, total. */
public final class FinancialDataCreator implements Parcelable.Creator<FinancialData> {
    @Override
    public FinancialData createFromParcel(Parcel in) {
        FinancialData data = new FinancialData();
        data.dataId = in.readInt();
        data.amount = in.readDouble();
        data.interest = in.readDouble();
        data.principal = in.readDouble();
        data.periods = in.readInt();
        data.rate = in.readDouble();
        data.total = in.readDouble();
        return data;
    }

    @Override
    public FinancialData[] newArray(int size) {
        return new FinancialData[size];
    }
}
