// Stand-in for NiceSpinner's item-selected listener (com.github.arcadefire:nice-spinner, JitPack only,
// not reachable here) under the name the shrunk code uses for it: the shrinker dropped the parameters
// the app never reads, so implementers get only the position. Hand it to
// NiceSpinner.setOnSpinnerItemSelectedListener.
package wheel;

import android.view.View;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public interface OnYearSelectedListener extends OnSpinnerItemSelectedListener {
    void onYearSelected(int position);

    @Override
    default void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        onYearSelected(position);
    }
}
