package weight;

import bmi.BmiRecord;

import com.example.simplecalculate.ui.weight.WeightChartFragment;

import locationlist.LocationAdapter;

/** A weight row of the chart page's list: kind 0 a tap shows the record below the chart, kind 1 its delete asks first. */
public final class ItemListener implements LocationAdapter.OnItemListener {
    public final WeightChartFragment fragment;
    public final int kind;

    public ItemListener(WeightChartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItem(int position) {
        if (position < 0 || position >= fragment.records.size()) {
            return;
        }
        if (kind == 0) {
            fragment.viewModel.weightData.setValue((BmiRecord) fragment.records.get(position));
        } else {
            WeightChartFragment.showDeleteDialog(fragment, position);
        }
    }
}
