// Stands in for appcompat's AppCompatDelegateImpl.AppCompatWindowCallback (R8 name app.ui.toolbar.t_2): the
// activity's window callback that the local ToolbarActionBar copy is given; it hands every call on to the wrapped one.
package app.ui.toolbar;

import android.view.Window;

public class t_2 extends androidx.appcompat.view.WindowCallbackWrapper {
    public t_2(Window.Callback wrapped) {
        super(wrapped);
    }
}
