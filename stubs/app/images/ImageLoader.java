// Stands in for an async image loader (probably Markwon's AsyncDrawableLoaderImpl; not served) as app.tasks.TaskRunnable
// (kind 26) delivers a loaded drawable: the drawables still waiting for their result.
package app.images;

import app.images.drawable.AsyncImageDrawable;
import java.util.HashMap;

public class ImageLoader {
    public final HashMap<AsyncImageDrawable, Object> pendingDrawables = new HashMap<>();
}
