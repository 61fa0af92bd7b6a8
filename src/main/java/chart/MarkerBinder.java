package chart;

import android.view.View;

/** Fills the chart marker's view for the bar at an x index (the statistics screen's month balance). */
public interface MarkerBinder {
    void onBindMonthItem(int position, View view);
}
