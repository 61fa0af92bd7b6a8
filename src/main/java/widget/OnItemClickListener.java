// The app's list-row click callback (resultcontract.ActionDispatcher kinds 19 and default).
package widget;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int index, View view);
}
