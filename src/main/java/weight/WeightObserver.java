/*
 * Subscriber to the chart page's BMI query: each emitted list replaces the fragment's records,
 * then refreshes the list adapter and redraws the chart.
 */
package weight;

import com.example.simplecalculate.ui.weight.WeightChartFragment;

import java.util.List;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import timber.log.Timber;

/** Receives each result of the chart page's BMI query (newest first) and shows it in the list and the chart. */
public final class WeightObserver extends DisposableSubscriber<Object> {
    public final WeightChartFragment fragment;

    public WeightObserver(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {
        // Adding itself to the fragment's disposables lets their clearing cancel this
        // subscription; the request then asks for every emission without limit.
        if (fragment.disposables != null) {
            fragment.disposables.add(this);
        }
        request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object result) {
        List list = (List) result;
        // With no chart the fragment's view is gone, so the result is dropped before records is
        // changed.
        if (fragment.lineChart == null) {
            return;
        }
        fragment.records.clear();
        fragment.records.addAll(list);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.refreshChart();
    }

    @Override
    public void onError(Throwable t) {
        Timber.e(t, "bmi query failed");
    }

    @Override
    public void onComplete() {
    }
}
