/*
 * Declares a callback that receives a chosen Date.
 */
package app.listeners;

import java.util.Date;

public interface DateListener {
    void onDateSelected(Date date);
}
