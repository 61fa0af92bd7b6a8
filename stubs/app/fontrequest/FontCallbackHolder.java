// Stands in for the holder of a font request's androidx.core ResourcesCompat.FontCallback (app.tasks.TaskRunnable
// kind 0 delivers the loaded Typeface to it).
package app.fontrequest;

import androidx.core.content.res.ResourcesCompat;

public class FontCallbackHolder {
    public final ResourcesCompat.FontCallback listener;

    public FontCallbackHolder(ResourcesCompat.FontCallback listener) {
        this.listener = listener;
    }
}
