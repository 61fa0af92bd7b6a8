// Stands in for Play services' Parcel helper (gms internal measurement, R8 name B_2; not served) as
// app.tasks.TaskRunnable (kind 9) uses it: b writes a Parcelable with its presence flag, a reads one back (null when
// the flag is 0).
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class B_2 {
    private B_2() {
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
