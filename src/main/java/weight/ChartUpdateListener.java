package weight;

import androidx.lifecycle.Observer;

import bmi.BmiRecord;

import chart.ChartMarkerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.github.mikephil.charting.data.Entry;

import util.AppFormats;

/**
 * Joins the chart's marker and the info line: a tapped point picks its record (x counts back from
 * the end of the page, as the axis labels do), the marker shows its date and weight, and the view
 * model's record is written out in full below the chart.
 */
public final class ChartUpdateListener implements Observer<BmiRecord>, ChartMarkerView.OnMarkerViewListener {
    public final WeightChartFragment fragment;

    public ChartUpdateListener(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    /** The record at chart position x of the current page, or null for a padding point. */
    public BmiRecord recordAt(float x) {
        int i = fragment.currentPage * fragment.pageSize - (int) x - 1;
        if (i < 0 || i >= fragment.records.size()) {
            return null;
        }
        return (BmiRecord) fragment.records.get(i);
    }

    @Override
    public String getMarkerText(Entry entry) {
        BmiRecord record = recordAt(entry.getX());
        if (record == null) {
            return "";
        }
        if (fragment.viewModel != null) {
            fragment.viewModel.weightData.setValue(record);
        }
        return AppFormats.reformatDate(record.dateTime, "MM/dd") + " " + record.weight + "kg";
    }

    @Override
    public void onChanged(BmiRecord record) {
        if (record == null || fragment.infoText == null) {
            return;
        }
        fragment.infoText.setText(fragment.getString(R.string.wf_record_info,
                AppFormats.reformatDate(record.dateTime, "yyyy-MM-dd HH:mm"), record.weight, record.height, record.bmi, record.status));
    }
}
