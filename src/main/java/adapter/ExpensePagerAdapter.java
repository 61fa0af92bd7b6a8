package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.simplecalculate.ui.account.TransactionListFragment;
import com.example.simplecalculate.ui.account.YearReportFragment;

/** The two pages of the expense host: the record list by month (0) and the yearly report (1). */
public final class ExpensePagerAdapter extends FragmentStateAdapter {
    public ExpensePagerAdapter(@NonNull Fragment host) {
        super(host);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new TransactionListFragment() : new YearReportFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
