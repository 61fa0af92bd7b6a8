/*
 * Implements VersionedParcel over an Android Parcel by framing each field as a header of two ints,
 * a byte size and the field id, followed by its payload. On write, setOutputField opens a header
 * with a zero size placeholder and records where it sits, and the next setOutputField or
 * closeField back-fills the size of the field still open. On read, readField walks headers from
 * the current position, skipping whole fields by their size, until it meets the requested id or
 * passes the end. createSubParcel makes a nested instance over a narrower range that shares the
 * parent's caches.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelFields extends VersionedParcel {

  /**
   * Offset of the next header to examine when reading. It starts at start and grows by each
   * skipped field's size.
   */
  public int position;
  public final int start;
  public final int end;

  /**
   * Id of the field being written, or -1 before the first header.
   */
  public int currentField = -1;
  /**
   * Maps each written field id to the offset of its size slot, so that slot can be back-filled
   * later.
   */
  public final SparseIntArray sizePositions = new SparseIntArray();
  public final Parcel parcel;

  public final String prefix;
  /**
   * Id of the last header read, or -1 until readField reads one.
   */
  public int fieldId = -1;

  public ParcelFields(Parcel parcel) {
    this(
        parcel,
        parcel.dataPosition(),
        parcel.dataSize(),
        "",
        new ArrayMap(),
        new ArrayMap(),
        new ArrayMap());
  }

  public ParcelFields(
      Parcel parcel,
      int start,
      int end,
      String prefix,
      ArrayMap classes,
      ArrayMap names,
      ArrayMap types) {
    super(classes, names, types);
    this.parcel = parcel;
    this.start = start;
    this.end = end;
    this.position = start;
    this.prefix = prefix;
  }

  @Override
  public ParcelFields createSubParcel() {
    int start = parcel.dataPosition();
    // If no header has been read yet, position is still at start and the sub-parcel keeps the
    // parent's end; otherwise it ends at position, which readField left just past the current
    // field.
    int end = position == this.start ? this.end : position;
    return new ParcelFields(
        parcel, start, end, prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
  }

  @Override
  public boolean readField(int id) {
    while (position < end) {
      if (fieldId == id) {
        return true;
      }
      // Ids are compared as decimal strings, so 10 sorts before 9: when looking for 9 after
      // reading id 10, "10".compareTo("9") is negative and the scan goes on.
      if (String.valueOf(fieldId).compareTo(String.valueOf(id)) > 0) {
        return false;
      }
      parcel.setDataPosition(position);
      int size = parcel.readInt();
      fieldId = parcel.readInt();
      // The stored size includes both header ints, so a field with a 4-byte int payload has size
      // 12, and adding it lands exactly on the next header.
      position += size;
    }
    // Reached once position passes end, and true only if the last header read had the wanted id.
    return fieldId == id;
  }

  @Override
  public void setOutputField(int id) {
    if (currentField >= 0) {
      int offset = sizePositions.get(currentField);
      int position = parcel.dataPosition();
      parcel.setDataPosition(offset);
      // The size is measured from the size slot, so it includes the 8 header bytes that readField
      // skips along with the payload.
      parcel.writeInt(position - offset);
      parcel.setDataPosition(position);
    }

    currentField = id;
    sizePositions.put(id, parcel.dataPosition());
    // Zero placeholder, overwritten with the real size once the field is closed.
    parcel.writeInt(0);
    parcel.writeInt(id);
  }

  // The remaining VersionedParcel members read and write the payloads straight on the Parcel.
  @Override
  public void closeField() {
    // Back-fills the open field's size slot, as setOutputField does before a new header.
    if (currentField >= 0) {
      int offset = sizePositions.get(currentField);
      int position = parcel.dataPosition();
      parcel.setDataPosition(offset);
      parcel.writeInt(position - offset);
      parcel.setDataPosition(position);
    }
  }

  @Override
  public void writeByteArray(byte[] b) {
    // For a null array the length argument is only a placeholder, because the overload below still
    // writes -1.
    writeByteArray(b, 0, b == null ? 0 : b.length);
  }

  @Override
  public void writeByteArray(byte[] b, int offset, int len) {
    // A null array is written as length -1.
    if (b == null) {
      parcel.writeInt(-1);
      return;
    }
    // readByteArray reads this int first to choose between null and an array of this length.
    parcel.writeInt(len);
    parcel.writeByteArray(b, offset, len);
  }

  @Override
  public void writeCharSequence(CharSequence charSequence) {
    TextUtils.writeToParcel(charSequence, parcel, 0);
  }

  @Override
  public void writeInt(int val) {
    parcel.writeInt(val);
  }

  @Override
  public void writeLong(long val) {
    parcel.writeLong(val);
  }

  @Override
  public void writeFloat(float val) {
    parcel.writeFloat(val);
  }

  @Override
  public void writeDouble(double val) {
    parcel.writeDouble(val);
  }

  @Override
  public void writeString(String val) {
    parcel.writeString(val);
  }

  @Override
  public void writeStrongBinder(IBinder val) {
    parcel.writeStrongBinder(val);
  }

  @Override
  public void writeParcelable(Parcelable p) {
    parcel.writeParcelable(p, 0);
  }

  @Override
  public void writeBoolean(boolean val) {
    // Booleans go as the ints 1 or 0, and readBoolean treats any non-zero int as true.
    parcel.writeInt(val ? 1 : 0);
  }

  @Override
  public void writeStrongInterface(IInterface val) {
    parcel.writeStrongInterface(val);
  }

  @Override
  public void writeBundle(Bundle val) {
    parcel.writeBundle(val);
  }

  @Override
  public int readInt() {
    return parcel.readInt();
  }

  @Override
  public long readLong() {
    return parcel.readLong();
  }

  @Override
  public float readFloat() {
    return parcel.readFloat();
  }

  @Override
  public double readDouble() {
    return parcel.readDouble();
  }

  @Override
  public String readString() {
    return parcel.readString();
  }

  @Override
  public IBinder readStrongBinder() {
    return parcel.readStrongBinder();
  }

  @Override
  public byte[] readByteArray() {
    int len = parcel.readInt();
    if (len < 0) {
      return null;
    }
    byte[] bytes = new byte[len];
    parcel.readByteArray(bytes);
    return bytes;
  }

  @Override
  public CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  public Parcelable readParcelable() {
    // Parcelable classes are resolved with this class's class loader.
    return parcel.readParcelable(getClass().getClassLoader());
  }

  @Override
  public Bundle readBundle() {
    return parcel.readBundle(getClass().getClassLoader());
  }

  @Override
  public boolean readBoolean() {
    return parcel.readInt() != 0;
  }
}
