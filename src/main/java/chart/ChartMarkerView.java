package chart;

import android.content.Context;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** The app's chart marker: a small bubble whose text its listener gives for the tapped point. */
public class ChartMarkerView extends MarkerView {

    /** Gives the text shown for a tapped point. */
    public interface OnMarkerViewListener {
        String getMarkerText(Entry entry);
    }

    public final TextView textView;
    public OnMarkerViewListener listener;
    /** Set by the statistics screen: fills the marker (its text as date_item_text) for a bar. */
    public MarkerBinder binder;

    public ChartMarkerView(Context context, Chart chart) {
        super(context, R.layout.wf_chart_marker);
        textView = findViewById(R.id.wf_marker_text);
        setChartView(chart);
    }

    public void setOnMarkerViewListener(OnMarkerViewListener listener) {
        this.listener = listener;
    }

    public void setOnMarkerViewListener(MarkerBinder binder) {
        this.binder = binder;
        textView.setId(R.id.date_item_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (binder != null) {
            binder.onBindMonthItem((int) e.getX(), this);
            super.refreshContent(e, highlight);
            return;
        }
        textView.setText(listener == null ? String.valueOf(e.getY()) : listener.getMarkerText(e));
        super.refreshContent(e, highlight);
    }
}
