// Stand-in for the shrunk group of Play services SafeParcelable creators (play-services-measurement is
// not served); kind 10 reads an app.measurement.UserAttribute through app.util.AppUtils' SafeParcel
// reader, the only kind the app names.
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.UserAttribute;
import app.util.AppUtils;

/**
 * Reads a UserAttribute from a SafeParcel only for kind 10; any other kind throws
 * UnsupportedOperationException and gets a plain Object array, whereas each creator in the real
 * merged group reads and types its own parcelable.
 */
public class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind != 10) {
            throw new UnsupportedOperationException("creator kind " + kind);
        }
        int end = AppUtils.readObjectHeader(in);
        int valueType = 0;
        String name = null, stringValue = null, origin = null;
        long timestamp = 0;
        Long longValue = null;
        Float floatValue = null;
        Double doubleValue = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1: valueType = AppUtils.readInt(in, header); break;
                case 2: name = AppUtils.readString(in, header); break;
                case 3: timestamp = AppUtils.readLong(in, header); break;
                case 4: longValue = AppUtils.readLong(in, header); break;
                case 5: AppUtils.enforceSize(in, header, 4); floatValue = in.readFloat(); break;
                case 6: stringValue = AppUtils.readString(in, header); break;
                case 7: origin = AppUtils.readString(in, header); break;
                case 8: AppUtils.enforceSize(in, header, 8); doubleValue = in.readDouble(); break;
                default: AppUtils.skipField(in, header); break;
            }
        }
        AppUtils.checkOverread(in, end);
        return new UserAttribute(valueType, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 10 ? new UserAttribute[size] : new Object[size];
    }
}
