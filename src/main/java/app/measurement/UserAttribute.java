/*
 * User attribute holding one value as a long, double or string, with its name, origin and
 * timestamp, and writing itself to a Parcel as numbered fields. It can be built from raw fields,
 * from a UserPropertyRecord, or from a name and an untyped value that is sorted into the matching
 * slot. getValue returns whichever slot is filled.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import app.core.ParcelWriter;

public final class UserAttribute extends app.parcelable.ParcelableBase {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new app.creator.IndexedCreator(10);
    public final String name;
    public final String stringValue;
    public final String origin;
    public final Long longValue;
    public final Double doubleValue;
    public final int valueType;
    public final long timestamp;

    /**
     * With valueType 1 the float argument is widened into doubleValue and the double argument is
     * ignored; for any other type the double argument is kept as given.
     */
    public UserAttribute(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.valueType = valueType;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;

        if (valueType == 1) {
            this.doubleValue = floatValue != null ? floatValue.doubleValue() : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * The record's value is never null, so it must be a Long, String or Double to avoid the
     * exception thrown below.
     */
    public UserAttribute(UserPropertyRecord record) {
        this(record.name, record.origin, record.timestamp, record.value);
    }

    /**
     * Checks the slots in the order long, double, string; with several filled only the first is
     * returned, and null comes back when all are empty.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field is written with its id and, for fixed-width values, the byte width that
        // follows: 4 for the int, 8 for each long and double.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.valueType);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        Long longValue = this.longValue;
        // Null long and double values are omitted entirely rather than written as empty fields;
        // field id 5 is never written here.
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(longValue);
        }
        ParcelWriter.writeString(parcel, 6, this.stringValue);
        ParcelWriter.writeString(parcel, 7, this.origin);
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue);
        }
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Always sets valueType 2. A null value leaves all three slots empty; other types, such as an
     * Integer or Float, throw IllegalArgumentException, so a value of 5 must be passed as 5L.
     */
    public UserAttribute(String name, String origin, long timestamp, Object value) {
        com.bumptech.glide.util.Preconditions.checkNotEmpty(name);
        this.valueType = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }
}
