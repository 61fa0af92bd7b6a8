package export;

import com.example.simplecalculate.ui.activity.MainActivity;

/** The calculator that opened the export sheet in return mode; the result goes back to its input. */
public final class ExportHost {
    public final MainActivity activity;

    public ExportHost(MainActivity activity) {
        this.activity = activity;
    }
}
