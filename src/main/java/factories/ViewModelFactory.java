/*
 * Supplies view models that share one FavoriteRepository, which from() builds on the
 * FavoriteHistoryDatabase instance for the context. create tries HistoryViewModel, then
 * ConfigRequest, and throws for any other class.
 */
package factories;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryDatabase;

import storage.FavoriteRepository;
import viewmodel.ConfigRequest;
import viewmodel.HistoryViewModel;

/** Builds the history view model on the app's favourites database. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final FavoriteRepository repository;

    public ViewModelFactory(FavoriteRepository repository) {
        this.repository = repository;
    }

    public static ViewModelFactory from(Context context) {
        return new ViewModelFactory(new FavoriteRepository(FavoriteHistoryDatabase.getInstance(context)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so asking for a plain ViewModel gets a
        // HistoryViewModel because this check runs first.
        if (modelClass.isAssignableFrom(HistoryViewModel.class)) {
            return (T) new HistoryViewModel(repository);
        }
        if (modelClass.isAssignableFrom(ConfigRequest.class)) {
            return (T) new ConfigRequest(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
