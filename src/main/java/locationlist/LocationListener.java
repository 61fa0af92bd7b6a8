package locationlist;

import app.coordinate.Coordinate;

/** A saved point was chosen in the point list (ClickDispatcher kind 23, the row tap). */
public interface LocationListener {
    void onLocationSelected(Coordinate coordinate);
}
