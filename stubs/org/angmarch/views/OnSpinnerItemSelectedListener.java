// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, served only by JitPack, not reachable
// here): told when the user picks an item.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
