package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelTags;

import storage.FavoriteRepository;

/** View model of the favourites list: holds the favourites repository the pager reads. */
public class ConfigRequest extends ViewModel {
    public final FavoriteRepository repository;

    public ConfigRequest(FavoriteRepository repository) {
        this.repository = repository;
    }

    /** The value kept under key in this view model's tags (viewModelScope keeps its scope there), or null. */
    public Object getTag(String key) {
        return ViewModelTags.getTag(this, key);
    }

    /** Keeps value under key unless one is there already; returns the kept one. Tags are closed on clear. */
    public Object setTagIfAbsent(String key, Object value) {
        return ViewModelTags.setTagIfAbsent(this, key, value);
    }
}
