/*
 * A dialog whose content is chosen in onCreate from params: a ready-made view wins, otherwise the
 * layout id is inflated, and with neither set no content is set. params must be filled before the
 * dialog is first shown, because onCreate runs only once, on the first show.
 */
package locationui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;

import com.example.simplecalculate.ui.location.LocationActivity;

import support.DialogParams;

/** The "name this point" dialog of LocationActivity; its content is params.view (or params.viewLayoutResId). */
public final class NameDialog extends AppCompatDialog {
    public final DialogParams params = new DialogParams();
    public final LocationActivity activity;
    public final int kind;

    public NameDialog(Context context, LocationActivity activity, int kind) {
        // The theme is passed as a literal resource id.
        super(context, 2131951850);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params.view != null) {
            setContentView(params.view);
        } else if (params.viewLayoutResId != 0) {
            // Inflated with a null parent, so the layout_ attributes of that layout's root are not
            // applied.
            setContentView(LayoutInflater.from(getContext()).inflate(params.viewLayoutResId, null));
        }
    }
}
