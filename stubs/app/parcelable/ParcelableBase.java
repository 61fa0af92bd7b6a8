// Stand-in for Play services' AbstractSafeParcelable (play-services-basement is not served).
package app.parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
