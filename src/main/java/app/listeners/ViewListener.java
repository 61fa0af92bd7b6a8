/*
 * Declares a callback that receives a View once it is ready.
 */
package app.listeners;

import android.view.View;

public interface ViewListener {
    void onViewReady(View view);
}
