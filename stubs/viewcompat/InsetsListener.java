// Stand-in for androidx.core's OnApplyWindowInsetsListener under the name the R8-merged code uses
// (app.core.AppHelper kinds 4 and default); ViewCompat reaches it through WindowInsetsWrapper.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets);
}
