package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import registry.MultiClassRegistry;

import text.Strings;

/**
 * Each field is a size int, an id int, then the payload. Size counts from the start of the header,
 * so a field begun at 100 whose next header starts at 120 records 20.
 */
public final class ParcelFields extends ParcelFieldsBase {

  public int position;
  public final int start;
  public final int end;

  public int currentField = -1;
  public final SparseIntArray sizePositions = new SparseIntArray();
  public final Parcel parcel;

  public final String prefix;
  public int fieldId = -1;

  public ParcelFields(Parcel parcel) {
    this(
        parcel,
        parcel.dataPosition(),
        parcel.dataSize(),
        "",
        new MultiClassRegistry(),
        new MultiClassRegistry(),
        new MultiClassRegistry());
  }

  public ParcelFields(
      Parcel parcel,
      int start,
      int end,
      String prefix,
      MultiClassRegistry classes,
      MultiClassRegistry names,
      MultiClassRegistry types) {
    super(classes, names, types);
    this.parcel = parcel;
    this.start = start;
    this.end = end;
    this.position = start;
    this.prefix = prefix;
  }

  @Override
  public ParcelFields createNested() {
    int start = parcel.dataPosition();
    // Before any field has been read, the nested reader runs to the outer end. Otherwise it stops
    // where the current field ends.
    int end = position == this.start ? this.end : position;
    return new ParcelFields(
        parcel, start, end, Strings.append(new StringBuilder(), prefix, "  "), classes, names, types);
  }

  @Override
  public boolean seekField(int id) {
    while (position < end) {
      if (fieldId == id) {
        return true;
      }
      // Fields must come in ascending order of their decimal text, so 10 precedes 9. Once the
      // current id sorts after the target, the target cannot appear later.
      if (String.valueOf(fieldId).compareTo(String.valueOf(id)) > 0) {
        return false;
      }
      parcel.setDataPosition(position);
      int size = parcel.readInt();
      fieldId = parcel.readInt();
      position += size;
    }
    return fieldId == id;
  }

  @Override
  public void writeFieldHeader(int id) {
    // A field's size slot holds 0 until the next header is written and back-fills it.
    if (currentField >= 0) {
      int offset = sizePositions.get(currentField);
      int position = parcel.dataPosition();
      parcel.setDataPosition(offset);
      parcel.writeInt(position - offset);
      parcel.setDataPosition(position);
    }

    currentField = id;
    sizePositions.put(id, parcel.dataPosition());
    parcel.writeInt(0);
    parcel.writeInt(id);
  }
}
