/*
 * Closes one of LocationActivity's dialogs according to kind: 0 closes the name dialog and 1
 * closes the GPS dialog; any other kind closes the GPS dialog and opens the system location source
 * settings. A dialog field that is null is skipped.
 */
package locationui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.example.simplecalculate.ui.location.LocationActivity;

/** Buttons of LocationActivity's dialogs: 0 name dialog cancel, 1 GPS dialog cancel, 2 GPS dialog "open settings". */
public final class DialogClickListener implements View.OnClickListener {
    public final LocationActivity activity;
    public final int kind;

    public DialogClickListener(LocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (activity.nameDialog != null) {
                    activity.nameDialog.dismiss();
                }
                break;
            case 1:
                if (activity.gpsDialog != null) {
                    activity.gpsDialog.dismiss();
                }
                break;
            default:
                // The GPS dialog is dismissed before the settings screen starts, so it is already
                // closed when the user comes back.
                if (activity.gpsDialog != null) {
                    activity.gpsDialog.dismiss();
                }
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
        }
    }
}
