package favorites;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

/** Told when a favourite row is tapped. */
public interface FavoriteClickListener {
    void onItemClick(FavoriteHistoryData item, int position);
}
