package com.example.simplecalculate.ui.account;

import androidx.lifecycle.H_2;
import androidx.lifecycle.d0_2;

/**
 * Keeps chart selections in the view model so they outlive fragment views. Each getter creates its
 * holder lazily on first call and seeds it with IntPair(0, 0).
 */
public final class ChartSelectionViewModel extends d0_2 {
    public H_2 monthData;
    public H_2 yearData;
    public H_2 periodData;
    public H_2 categoryData;
    public H_2 extraLiveData;
    public H_2 otherLiveData;

    public H_2 getMonthData() {
        if( monthData == null ){
            monthData = new H_2();
            monthData.g( new IntPair( 0 , 0 ) );
        }
        return monthData;
    }
    public H_2 getYearData() {
        if( yearData == null ){
            yearData = new H_2();
            yearData.g( new IntPair( 0 , 0 ) );
        }
        return yearData;
    }
    public H_2 getPeriodData() {
        if( periodData == null ){
            periodData = new H_2();
            periodData.g( new IntPair( 0 , 0 ) );
        }
        return periodData;
    }
    public H_2 getCategoryData() {
        if( categoryData == null ){
            categoryData = new H_2();
            categoryData.g( new IntPair( 0 , 0 ) );
        }
        return categoryData;
    }
}
