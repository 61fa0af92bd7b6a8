package dateui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.holder.ConfigStore;
import util.AppFormats;

import com.example.simplecalculate.data.CountdownData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The countdown list shared by the date screens, saved as "countdown_list". Entry 0 is the hidden install-time
 * marker (id 0 "default_countdown") that BaseActivity and the reports read; it is made on the first load.
 */
public class CountdownViewModel extends AndroidViewModel {
    public final MutableLiveData<List<CountdownData>> countdowns = new MutableLiveData<>();

    public CountdownViewModel(Application application) {
        super(application);
        List<CountdownData> list = null;
        String json = ConfigStore.getInstance(application).getStringPref("countdown_list");
        if (json != null && !json.isEmpty()) {
            list = new Gson().fromJson(json, new TypeToken<List<CountdownData>>() {}.getType());
        }
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            CountdownData marker = new CountdownData(0, 0, "default_countdown",
                    AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
            marker.setHidden(true);
            list.add(marker);
        }
        countdowns.setValue(list);
    }

    public MutableLiveData<List<CountdownData>> getCountdowns() {
        return countdowns;
    }

    /** Writes the list as it is now to "countdown_list". */
    public void save() {
        ConfigStore.getInstance(getApplication()).putString2("countdown_list", new Gson().toJson(countdowns.getValue()));
    }
}
