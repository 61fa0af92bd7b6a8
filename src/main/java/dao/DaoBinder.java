/*
 * Room calls createQuery to get the INSERT SQL and then bind for each entity. kind chooses both,
 * so each statement's column order must match the parameter indexes its binder fills. Any kind
 * other than 7 or 9 falls to the BmiData statement. Because of OR ABORT, a constraint violation
 * fails that insert with an exception.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coordinate.Coordinate;

import bmi.BmiRecord;
import bmi.WeightStatement;

import com.example.simplecalculate.data.AccountChangeAdapter;
import com.example.simplecalculate.data.AccountData;

/**
 * The insert adapters of the app's Room DAOs, one class with a kind: 7 = AccountData into
 * DataAccount, 9 = Coordinate into Coordinate, 10 = BmiRecord into BmiData. An id of 0 is bound
 * through nullif(?, 0), so SQLite picks a new row id.
 */
public final class DaoBinder extends EntityInsertionAdapter<Object> {

    /**
     * Fixed at construction. It must match the entity type passed to bind, or the cast there
     * throws ClassCastException.
     */
    public final int kind;

    /** The DAO that owns this adapter. */
    public final Object dao;

    public DaoBinder(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 7:
                // 12 placeholders, filled by AccountChangeAdapter.bindAll in this column order.
                return "INSERT OR ABORT INTO `DataAccount` (`uid`,`account_name`,`timestamp`,`String_time`,`type_tag`,`type_detail`,`type_describe`,`money`,`unit`,`color`,`remark`,`colorIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                // 28 placeholders, matching indexes 1 to 28 in bindCoordinate one for one.
                return "INSERT OR ABORT INTO `Coordinate` (`id`,`name`,`location_name`,`timestamp`,`datetime`,`group_id`,`lng`,`lat`,`elevation`,`lng_str`,`lat_str`,`elevation_str`,`alter_flag`,`wgs84_lng`,`wgs84_lat`,`wgs84_elevation`,`wgs84str_lng`,`wgs84str_lat`,`wgs84str_elevation`,`wgs84_accuracy`,`accuracy`,`gps_status`,`tag_type`,`project_name`,`group_name`,`photo_name`,`photo_path`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // 8 placeholders, filled by WeightStatement.bindAll.
                return "INSERT OR ABORT INTO `BmiData` (`id`,`user_name`,`create_time`,`datetime`,`height`,`weight`,`bmi`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7:
                AccountChangeAdapter.bindAll(statement, (AccountData) entity);
                break;
            case 9:
                bindCoordinate(statement, (Coordinate) entity);
                break;
            default:
                WeightStatement.bindAll(statement, (BmiRecord) entity);
                break;
        }
    }

    private static void bindCoordinate(SupportSQLiteStatement statement, Coordinate c) {
        // Index 1 feeds nullif(?, 0), so a recordId of 0 becomes NULL and the table assigns a new
        // id.
        statement.bindLong(1, c.recordId);
        bindText(statement, 2, c.name);
        bindText(statement, 3, c.locationName);
        statement.bindLong(4, c.timestamp);
        bindText(statement, 5, c.datetime);
        statement.bindLong(6, c.groupId);
        statement.bindDouble(7, c.lng);
        statement.bindDouble(8, c.lat);
        statement.bindDouble(9, c.elevation);
        bindText(statement, 10, c.lngStr);
        bindText(statement, 11, c.latStr);
        bindText(statement, 12, c.elevationStr);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(13, c.alterFlag ? 1L : 0L);
        statement.bindDouble(14, c.wgs84Lng);
        statement.bindDouble(15, c.wgs84Lat);
        statement.bindDouble(16, c.wgs84Elevation);
        bindText(statement, 17, c.wgs84StrLng);
        bindText(statement, 18, c.wgs84StrLat);
        bindText(statement, 19, c.wgs84StrElevation);
        statement.bindDouble(20, c.wgs84Accuracy);
        statement.bindDouble(21, c.accuracy);
        statement.bindLong(22, c.gpsStatus);
        statement.bindLong(23, c.tagType);
        bindText(statement, 24, c.projectName);
        bindText(statement, 25, c.groupName);
        bindText(statement, 26, c.photoName);
        bindText(statement, 27, c.photoPath);
        bindText(statement, 28, c.notes);
    }

    /**
     * bindString does not take null, so a null string is bound as SQL NULL instead.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
