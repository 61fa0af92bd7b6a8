package locationui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.coordinate.Coordinate;

/** LocationActivity's state: the latest fix (locations, created at once) and the auto-stop events. */
public final class LocationViewModel extends ViewModel {
    public MutableLiveData<Coordinate> locations = new MutableLiveData<>();
    public final MutableLiveData<Boolean> events = new MutableLiveData<>();

    public LiveData<Boolean> getEvents() {
        return events;
    }
}
