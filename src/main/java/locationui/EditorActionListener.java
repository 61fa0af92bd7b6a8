/*
 * Any IME action on the point's name field calls LocationActivity.saveLocation with the field's
 * view and the EditText.
 */
package locationui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.simplecalculate.ui.location.LocationActivity;

/** The name field's IME action saves the point, like the confirm button. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LocationActivity activity;
    public final EditText editText;

    public EditorActionListener(LocationActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.saveLocation(v, editText);
        // Returns true for every action id, so the IME's default handling, such as hiding the
        // keyboard on Done, does not run.
        return true;
    }
}
