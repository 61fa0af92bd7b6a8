/*
 * Runs a prepared Room query against the owner DAO's database and turns the cursor into a result,
 * chosen by kind. Kind 0 reads every row into a list of Coordinate objects, mapping each of the 28
 * columns by name. Any other kind returns the first column of the first row as a Long, or null.
 * The cursor is closed in a finally block in both cases. The query object stays held, so call can
 * run more than once, until finalize releases it.
 */
package app.coordinate;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CoordinateQueryCallable implements Callable {

    /**
     * 0 maps every row to a Coordinate; any other value reads a single number.
     */
    public final int kind;

    /**
     * Its database field must be a RoomDatabase, because call casts it to one.
     */
    public final CoordinateDao owner;

    public final RoomSQLiteQuery statement;

    public CoordinateQueryCallable(CoordinateDao owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        statement = query;
    }

    @Override
    public final Object call() {
        switch(kind) {
            case 0: {
                CoordinateDao coordinateDao = owner;
                RoomSQLiteQuery query = statement;
                // The false and null arguments ask for no in-memory copy of the cursor and no
                // cancellation signal.
                Cursor cursor = DBUtil.query((RoomDatabase) coordinateDao.database, query, false, null);
                try {
                    // Each lookup throws IllegalArgumentException when the result lacks that
                    // column, so the query must return all 28 columns. The indexes are found once
                    // here and reused for every row.
                    int id_index = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int name_index = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int locationName_index = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int timeStamp_index = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int dateTime_index = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                    int groupId_index = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                    int lng_index = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int lat_index = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int elevation_index = CursorUtil.getColumnIndexOrThrow(cursor, "elevation");
                    int lngStr_index = CursorUtil.getColumnIndexOrThrow(cursor, "lng_str");
                    int latStr_index = CursorUtil.getColumnIndexOrThrow(cursor, "lat_str");
                    int elevationStr_index = CursorUtil.getColumnIndexOrThrow(cursor, "elevation_str");
                    int alterFlag_index = CursorUtil.getColumnIndexOrThrow(cursor, "alter_flag");
                    int wgs84Lng_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84_lng");
                    int wgs84Lat_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84_lat");
                    int wgs84Elevation_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84_elevation");
                    int wgs84StrLng_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84str_lng");
                    int wgs84StrLat_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84str_lat");
                    int wgs84StrElevation_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84str_elevation");
                    int wgs84Accuracy_index = CursorUtil.getColumnIndexOrThrow(cursor, "wgs84_accuracy");
                    int accuracy_index = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                    int gpsStatus_index = CursorUtil.getColumnIndexOrThrow(cursor, "gps_status");
                    int tagType_index = CursorUtil.getColumnIndexOrThrow(cursor, "tag_type");
                    int projectName_index = CursorUtil.getColumnIndexOrThrow(cursor, "project_name");
                    int groupName_index = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                    int photoName_index = CursorUtil.getColumnIndexOrThrow(cursor, "photo_name");
                    int photoPath_index = CursorUtil.getColumnIndexOrThrow(cursor, "photo_path");
                    int notes_index = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    //loop each row
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Coordinate coordinate = new Coordinate();
                        coordinate.recordId = cursor.getLong(id_index);
                        coordinate.name = cursor.isNull(name_index) ? null : cursor.getString(name_index);
                        coordinate.locationName = cursor.isNull(locationName_index) ? null : cursor.getString(locationName_index);
                        coordinate.timestamp = cursor.getLong(timeStamp_index);
                        coordinate.datetime = cursor.isNull(dateTime_index) ? null : cursor.getString(dateTime_index);
                        coordinate.groupId = cursor.getLong(groupId_index);
                        // lngStr is first set from the number, for example "10.5", and then
                        // overwritten from the lng_str column; the value that remains is the
                        // stored string, or null if that column is NULL. lat and elevation follow
                        // the same pattern.
                        double lng = cursor.getDouble(lng_index);
                        coordinate.lngStr = String.valueOf(lng);
                        coordinate.lng = lng;
                        double lat = cursor.getDouble(lat_index);
                        coordinate.latStr = String.valueOf(lat);
                        coordinate.lat = lat;
                        double elevation = cursor.getDouble(elevation_index);
                        coordinate.elevationStr = String.valueOf(elevation);
                        coordinate.elevation = elevation;
                        coordinate.lngStr = cursor.isNull(lngStr_index) ? null : cursor.getString(lngStr_index);
                        coordinate.latStr = cursor.isNull(latStr_index) ? null : cursor.getString(latStr_index);
                        coordinate.elevationStr = cursor.isNull(elevationStr_index) ? null : cursor.getString(elevationStr_index);
                        boolean altered = false;
                        // Any nonzero stored value counts as altered, matching the 1 or 0 that the
                        // update adapter writes.
                        if (cursor.getInt(alterFlag_index) != 0) {
                            altered = true;
                        }
                        coordinate.alterFlag = altered;
                        // As with lng, the strings built here are replaced from the wgs84str
                        // columns.
                        double wgs84Lng = cursor.getDouble(wgs84Lng_index);
                        coordinate.wgs84StrLng = String.valueOf(wgs84Lng);
                        coordinate.wgs84Lng = wgs84Lng;
                        double wgs84Lat = cursor.getDouble(wgs84Lat_index);
                        coordinate.wgs84StrLat = String.valueOf(wgs84Lat);
                        coordinate.wgs84Lat = wgs84Lat;
                        double wgs84Elevation = cursor.getDouble(wgs84Elevation_index);
                        coordinate.wgs84StrElevation = String.valueOf(wgs84Elevation);
                        coordinate.wgs84Elevation = wgs84Elevation;
                        coordinate.wgs84StrLng = cursor.isNull(wgs84StrLng_index) ? null : cursor.getString(wgs84StrLng_index);
                        coordinate.wgs84StrLat = cursor.isNull(wgs84StrLat_index) ? null : cursor.getString(wgs84StrLat_index);
                        coordinate.wgs84StrElevation = cursor.isNull(wgs84StrElevation_index) ? null : cursor.getString(wgs84StrElevation_index);
                        // The stored values replace the -1 defaults from the Coordinate
                        // constructor.
                        coordinate.wgs84Accuracy = cursor.getDouble(wgs84Accuracy_index);
                        coordinate.accuracy = cursor.getDouble(accuracy_index);
                        coordinate.gpsStatus = cursor.getInt(gpsStatus_index);
                        coordinate.tagType = cursor.getInt(tagType_index);
                        coordinate.projectName = cursor.isNull(projectName_index) ? null : cursor.getString(projectName_index);
                        coordinate.groupName = cursor.isNull(groupName_index) ? null : cursor.getString(groupName_index);
                        coordinate.photoName = cursor.isNull(photoName_index) ? null : cursor.getString(photoName_index);
                        coordinate.photoPath = cursor.isNull(photoPath_index) ? null : cursor.getString(photoPath_index);
                        coordinate.notes = cursor.isNull(notes_index) ? null : cursor.getString(notes_index);

                        arrayList.add(coordinate);
                    }
                    // The finally block closes the cursor after the list is returned, and also
                    // when a column lookup or read throws.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Any kind other than 0 reads a single value.
            default: {
                CoordinateDao coordinateDao = owner;
                RoomSQLiteQuery query = statement;
                Cursor cursor = DBUtil.query((RoomDatabase) coordinateDao.database, query, false, null);
                try {
                    Long value = null;
                    // The result is null when there are no rows or the first column is NULL; for
                    // example, one row holding 5 gives the Long 5.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getLong(0);//first column of the first row
                    }
                    return value;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Both kinds give the query back to Room's shared pool once the garbage collector finalizes
     * this callable; call must not run after that.
     */
    @Override
    public final void finalize() {
        switch(kind) {
            case 0:
                statement.release();
                return;
            default:
                statement.release();
        }
    }
}
