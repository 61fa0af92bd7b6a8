package weight;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bmi.BmiRecord;

/** Shared by the weight pages of one WeightActivity: the record picked on the chart. */
public class WeightViewModel extends ViewModel {
    public MutableLiveData<BmiRecord> weightData = new MutableLiveData<>();
}
