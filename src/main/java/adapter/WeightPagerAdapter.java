package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

/** The two pages of the weight screen: 0 the BMI input page, 1 the records and chart page. */
public final class WeightPagerAdapter extends FragmentPagerAdapter {

    public WeightPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new WeightBmiFragment() : new WeightChartFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
