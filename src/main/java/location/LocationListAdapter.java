package location;

import app.coordinate.Coordinate;

/** What a saved-point row reports: a tap, a selection, a long press. */
public interface LocationListAdapter extends locationlist.LocationListener {
    void onLocationClicked(Coordinate coordinate);

    @Override
    void onLocationSelected(Coordinate coordinate);

    default void onItemLongClick(Coordinate coordinate) {
        onLocationClicked(coordinate);
    }

    default void onCoordinateClick(Coordinate coordinate) {
        onLocationSelected(coordinate);
    }
}
