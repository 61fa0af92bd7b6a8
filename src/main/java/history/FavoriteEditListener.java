package history;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

/** Opens the dialog that edits the description of one favourite (position in the list). */
public interface FavoriteEditListener {
    void showEditDialog(FavoriteHistoryData item, int position);
}
