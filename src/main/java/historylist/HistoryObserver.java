package historylist;

import android.view.View;


import com.example.simplecalculate.ui.history.HistoryFragment;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Gets whether any favourite is stored: the favourites button is shown only then. Also refreshes the empty state
 * of the list.
 */
public class HistoryObserver implements SingleObserver<Boolean> {
    public final HistoryFragment fragment;

    public HistoryObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (fragment.subscriptions != null) fragment.subscriptions.add(d);
    }

    @Override
    public void onSuccess(Boolean hasFavorites) {
        if (fragment.secondaryButton == null) return;
        fragment.secondaryButton.setVisibility(hasFavorites ? View.VISIBLE : View.GONE);
        fragment.adapter.notifyDataChanged();
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e(e);
    }
}
