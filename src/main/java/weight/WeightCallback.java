package weight;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * Result of a BMI table write run on the io scheduler: mode 0 a delete and 1 an add from the chart
 * page (WeightChartFragment), 2 an add from the BMI page (WeightBmiFragment). The chart's query
 * stream re-emits by itself; this only tells the user.
 */
public final class WeightCallback implements CompletableObserver {
    public final Fragment fragment;
    public final int mode;

    public WeightCallback(Fragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Timber.d("bmi write %s done", mode);
        show(mode == 0 ? R.string.wf_record_deleted : R.string.wf_record_saved);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "bmi write %s failed", mode);
        show(R.string.wf_record_failed);
    }

    private void show(int text) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.requireActivity().runOnUiThread(() -> {
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
