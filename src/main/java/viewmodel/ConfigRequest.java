package viewmodel;

import androidx.lifecycle.ViewModel;

import storage.FavoriteRepository;

/** View model of the favourites list: holds the favourites repository the pager reads. */
public class ConfigRequest extends ViewModel {
    public final FavoriteRepository repository;

    public ConfigRequest(FavoriteRepository repository) {
        this.repository = repository;
    }
}
