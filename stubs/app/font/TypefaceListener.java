// Stands in for androidx.core's ResourcesCompat.FontCallback under the name app.tasks.TaskRunnable (kind 0,
// callbackSuccessAsync's posted runnable) uses: onTypefaceLoaded hands on to the real onFontRetrieved.
package app.font;

import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

public abstract class TypefaceListener extends ResourcesCompat.FontCallback {
    public void onTypefaceLoaded(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
