/*
 * Supplies Room with the delete or update statement for the Coordinate table, chosen by kind, and
 * binds a Coordinate's fields to its placeholders. Room asks createQuery for the SQL and passes
 * each entity to bind. bind forwards it to bindValues, which fills the placeholders in the same
 * order as the columns in that SQL. Kind 0 binds just the id; any other kind binds all 28 columns
 * and then the id again for the WHERE clause. Null strings become SQL NULL and the boolean becomes
 * 1 or 0, which CoordinateQueryCallable turns back when it reads the row.
 */
package app.coordinate;

import com.example.simplecalculate.ui.location.data.CoordinateDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

//this is to delete or update the data by transfer each column to the column of Coordinate
public final class CoordinateDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    /**
     * Fixed at construction; it selects both the SQL text and the binding layout, so the two
     * always agree.
     */
    public final int kind;

    public CoordinateDeleteOrUpdateAdapter(CoordinateDatabase coordinateDatabase, int kind) {
        super(coordinateDatabase);
        this.kind = kind;
    }

    //kind 0 deletes by id, any other kind updates every column
    @Override
    public final String createQuery() {
        switch(kind){

            case 0:
                // One placeholder, filled with recordId in bindValues.
                return "DELETE FROM `Coordinate` WHERE `id` = ?";
            default:
                // 29 placeholders: 28 SET columns followed by the id in the WHERE clause. OR ABORT
                // makes SQLite abort this statement and undo its changes if a constraint fails,
                // such as setting an id another row already has.
                return "UPDATE OR ABORT `Coordinate` SET `id` = ?,`name` = ?,`location_name` = ?,`timestamp` = ?,`datetime` = ?,`group_id` = ?,`lng` = ?,`lat` = ?,`elevation` = ?,`lng_str` = ?,`lat_str` = ?,`elevation_str` = ?,`alter_flag` = ?,`wgs84_lng` = ?,`wgs84_lat` = ?,`wgs84_elevation` = ?,`wgs84str_lng` = ?,`wgs84str_lat` = ?,`wgs84str_elevation` = ?,`wgs84_accuracy` = ?,`accuracy` = ?,`gps_status` = ?,`tag_type` = ?,`project_name` = ?,`group_name` = ?,`photo_name` = ?,`photo_path` = ?,`notes` = ? WHERE `id` = ?";
        }
    }

    //bind the values from instance of Coordinate to the database
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, Coordinate coordinate) {
        // Placeholders are 1-based and must follow the column order of the statement in createQuery(). A
        // column added there needs its index added here, and every later index shifted.
        switch(kind) {

            //this is to provide the id
            case 0:
                // Only index 1 is bound; the delete statement has no other placeholders.
                supportSQLiteStatement.bindLong(1, coordinate.recordId);
                break;
            default:
                //all of the followings are required for update
                supportSQLiteStatement.bindLong(1, coordinate.recordId);
                String str = coordinate.name;
                if (str == null) {
                    // A null field takes the bindNull path, so bindString is never given null.
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = coordinate.locationName;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                // Numeric fields have no null case, so they are always bound, even when still at
                // their default of 0.
                supportSQLiteStatement.bindLong(4, coordinate.timestamp);
                String str3 = coordinate.datetime;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str3);
                }
                // groupId goes in as a plain long; groupName at index 25 is stored separately and
                // is not derived from it.
                supportSQLiteStatement.bindLong(6, coordinate.groupId);
                supportSQLiteStatement.bindDouble(7, coordinate.lng);
                supportSQLiteStatement.bindDouble(8, coordinate.lat);
                supportSQLiteStatement.bindDouble(9, coordinate.elevation);
                String str4 = coordinate.lngStr;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str4);
                }
                String str5 = coordinate.latStr;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str5);
                }
                String str6 = coordinate.elevationStr;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str6);
                }
                // true is stored as 1 and false as 0; reading treats any nonzero value as true.
                supportSQLiteStatement.bindLong(13, coordinate.alterFlag ? 1L : 0L);
                supportSQLiteStatement.bindDouble(14, coordinate.wgs84Lng);
                supportSQLiteStatement.bindDouble(15, coordinate.wgs84Lat);
                supportSQLiteStatement.bindDouble(16, coordinate.wgs84Elevation);
                String str7 = coordinate.wgs84StrLng;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, str7);
                }
                String str8 = coordinate.wgs84StrLat;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, str8);
                }
                String str9 = coordinate.wgs84StrElevation;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, str9);
                }
                // An accuracy never set goes in as -1, the default in Coordinate.
                supportSQLiteStatement.bindDouble(20, coordinate.wgs84Accuracy);
                supportSQLiteStatement.bindDouble(21, coordinate.accuracy);
                // The int fields are widened to long for bindLong.
                supportSQLiteStatement.bindLong(22, coordinate.gpsStatus);
                supportSQLiteStatement.bindLong(23, coordinate.tagType);
                String str10 = coordinate.projectName;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, str10);
                }
                String str11 = coordinate.groupName;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, str11);
                }
                String str12 = coordinate.photoName;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, str12);
                }
                String str13 = coordinate.photoPath;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, str13);
                }
                String str14 = coordinate.notes;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, str14);
                }
                // If no row has this id, the update matches nothing and changes no data.
                supportSQLiteStatement.bindLong(29, coordinate.recordId);
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both kinds call bindValues, which switches on kind itself; obj must be a Coordinate or
        // the cast throws ClassCastException.
        switch(kind){
            case 0:
                bindValues(supportSQLiteStatement, (Coordinate) obj);
                break;
            default:
                bindValues(supportSQLiteStatement, (Coordinate) obj);
                break;
        }
    }
}
