// Stands in for androidx.core InputContentInfoCompat's private impl; hands on to InputContentInfoCompat.
package input;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * getInputContentInfo yields the wrapped compat object's unwrap() result, typed only as Object.
 */
public class InputContentHolder {
    public final InputContentInfoCompat info;

    public InputContentHolder(InputContentInfoCompat info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object getInputContentInfo() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
