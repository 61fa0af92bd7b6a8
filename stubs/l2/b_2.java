// Stands in for Play-services' Wrappers (not served): a = packageManager(context).
package l2;

import android.content.Context;

public final class b_2 {
    public static e2.l_2 a(Context context) {
        return new e2.l_2(context);
    }
}
