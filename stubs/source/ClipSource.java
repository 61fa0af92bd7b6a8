// Stands in for androidx.core AccessibilityViewCommand.perform as the R8-merged
// resultcontract.ActionDispatcher shapes it (ViewPager2 page-forward, SwipeDismissBehavior dismiss).
package source;

import android.view.View;

public interface ClipSource {
    boolean onViewSwiped(View view);
}
