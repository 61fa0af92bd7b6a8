/*
 * Holds one stored point: local and WGS84 positions with their string forms, elevation, accuracy,
 * naming, photo and grouping data, all read and written directly as public fields by the database
 * code.
 */
package app.coordinate;

public final class Coordinate {

    public long recordId;

    public long groupId;

    public String groupName;

    public double lat, lng;

    public double wgs84Lat, wgs84Lng;

    public String latStr, lngStr;

    public String wgs84StrLat, wgs84StrLng;

    public double elevation, wgs84Elevation;

    public String elevationStr, wgs84StrElevation;

    public String name, notes;

    public String photoName, photoPath;

    /**
     * Both accuracies stay -1 until set; a database read replaces them with the stored column
     * values.
     */
    public double accuracy = -1, wgs84Accuracy = -1;

    public String datetime;

    public String locationName;

    public long timestamp;

    public String projectName;

    public boolean alterFlag = false;

    public int tagType, gpsStatus;

    public Coordinate() {
        //constructor for the database
    }

    public Coordinate(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
        // Only this constructor marks the point as altered; the no-argument one leaves alterFlag
        // false.
        alterFlag = true;
    }
    //the string "lng,lat"
    @Override
    public final String toString() {
        // With lng 10.5 and lat 20.25 this returns "10.5,20.25", longitude first.
        return lng + "," + lat;
    }
}
