package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Holder of the preferences the menu order ("menu_data_list1") is kept in. */
public final class DialogBuilder {
    public static DialogBuilder instance;
    public final SharedPreferences preferences;

    public DialogBuilder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("menu_data", Context.MODE_PRIVATE);
    }
}
