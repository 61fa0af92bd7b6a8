/*
 * Holds four chart-selection LiveData holders that are created lazily and seeded with an IntPair
 * of zeros, so an observer gets a value as soon as it attaches. Callers must go through the
 * getters, because each public field stays null until its getter runs. extraLiveData and
 * otherLiveData have no getter and are never assigned in this class.
 */
package com.example.simplecalculate.ui.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class ChartSelectionViewModel extends ViewModel {
    public MutableLiveData monthData;
    public MutableLiveData yearData;
    public MutableLiveData periodData;
    public MutableLiveData categoryData;
    public MutableLiveData extraLiveData;
    public MutableLiveData otherLiveData;

    /**
     * The first call creates the holder and seeds it with setValue, so it must run on the main
     * thread. Later calls return the same instance.
     */
    public MutableLiveData getMonthData() {
        if( monthData == null ){
            monthData = new MutableLiveData();
            monthData.setValue( new IntPair( 0 , 0 ) );
        }
        return monthData;
    }
    public MutableLiveData getYearData() {
        if( yearData == null ){
            yearData = new MutableLiveData();
            yearData.setValue( new IntPair( 0 , 0 ) );
        }
        return yearData;
    }
    public MutableLiveData getPeriodData() {
        if( periodData == null ){
            periodData = new MutableLiveData();
            periodData.setValue( new IntPair( 0 , 0 ) );
        }
        return periodData;
    }
    public MutableLiveData getCategoryData() {
        if( categoryData == null ){
            categoryData = new MutableLiveData();
            categoryData.setValue( new IntPair( 0 , 0 ) );
        }
        return categoryData;
    }
}
