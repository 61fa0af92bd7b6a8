/*
 * Checks that a string written through ConfigStore is read back after the cached singleton is
 * dropped, so the value must come from stored preferences and not from the object in memory.
 */
package app.holder;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigStoreTest {

    @Test
    public void countdownListIsSavedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigStore.instance = null;
        // A key that was never written reads as an empty string, not null.
        assertEquals("", ConfigStore.getInstance(context).getStringPref("countdown_list"));
        ConfigStore.getInstance(context).putString2("countdown_list_install", "[{\"id\":1}]");
        // Clearing instance again makes getInstance build a new store before the read.
        ConfigStore.instance = null;
        assertEquals("[{\"id\":1}]", ConfigStore.getInstance(context).getStringPref("countdown_list_install"));
    }
}
