package viewmodel;

import androidx.lifecycle.ViewModel;

import storage.FavoriteRepository;

/** View model of the history and favourites lists: holds the favourites repository. */
public class HistoryViewModel extends ViewModel {
    public final FavoriteRepository repository;

    public HistoryViewModel(FavoriteRepository repository) {
        this.repository = repository;
    }
}
