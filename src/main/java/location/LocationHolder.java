package location;

import com.example.simplecalculate.ui.location.LocationConvertFragment;

/** Ties a "use my current position" dialog (ActionClickListener kind 3) to the convert page that asked for it. */
public final class LocationHolder {
    public final LocationConvertFragment convertFragment;

    public LocationHolder(LocationConvertFragment convertFragment) {
        this.convertFragment = convertFragment;
    }
}
