// Stands in for appcompat CascadingMenuPopup (package-private): its hover handler and showing menus.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MenuHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List entries = new ArrayList();
}
