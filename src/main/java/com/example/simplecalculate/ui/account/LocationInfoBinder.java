/*
 * Binds UI state in two unrelated roles that share four untyped fields. As a SignChangeListener,
 * the fields hold an AccountFragment2, its button array, and the normal and selected id arrays. A
 * sign change then updates the highlighted button, the leading minus in the amount and the type
 * list. As an Observer of Coordinate values, the fields hold a ProgressBar and three TextViews for
 * place name, coordinates and accuracy. An instance built for one role throws ClassCastException
 * if used in the other.
 */
package com.example.simplecalculate.ui.account;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.R;
import app.coordinate.Coordinate;
import widget.SignChangeListener;

import java.util.Arrays;
import java.util.stream.Collectors;
import util.AppFormats;

public final class LocationInfoBinder implements SignChangeListener, Observer<Object> {
    public final Object progressBar;
    public final Object nameView;
    public final Object rangeView;
    public final Object rateView;

    public LocationInfoBinder(Object progressBar, Object nameView, Object rangeView, Object rateView) {
        this.progressBar = progressBar;
        this.nameView = nameView;
        this.rangeView = rangeView;
        this.rateView = rateView;
    }

    @Override
    public void onSignChanged(int value) {
        AccountFragment2 t0 = (AccountFragment2) progressBar;
        Button[] buttons = (Button[]) nameView;
        int[] normalIds = (int[]) rangeView;
        int[] selectedIds = (int[]) rateView;

        // 根据symbol变化后的值来确定span type的值
        t0.negative = value == 1;
        int symbolSelectedIndex;
        symbolSelectedIndex = t0.negative ? t0.positiveIndex : t0.negativeIndex;

        // 获得当前选定的按钮
        t0.currentIndex = symbolSelectedIndex;
        // 根据当前选定的按钮判断改变背景样式
        t0.updateButtons(buttons, normalIds, selectedIds, symbolSelectedIndex);
        String state = t0.amountInput.getText().toString();
        // The minus is added or removed only when the text disagrees with the new sign, so
        // repeating the same value leaves the text alone. For example, value 0 on "-5" gives "5",
        // and value 1 on "5" gives "-5" with the cursor moved to the end.
        if (value == 0 && state.startsWith("-")) {
            t0.amountInput.setText(state.substring(1));
            t0.signView.setVisibility(View.GONE);
        } else if (value == 1 && !state.startsWith("-")) {
            t0.amountInput.setText("-" + state);
            t0.amountInput.setSelection(t0.amountInput.getText().toString().length());
            t0.signView.setVisibility(View.VISIBLE);
        }
        // span type 与 symbol 变化后的值保持一致
        int arrayRes = value == 0 ? R.array.spend_list : R.array.income_list;
        String[] datasets = t0.getResources().getStringArray(arrayRes);
        // Streams need API 24, which is above M. The older path uses Arrays.asList, a fixed-size
        // view of the array, while the stream path builds a new list.
        t0.typeSpinner.attachDataSource(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M
                ? Arrays.stream(datasets).collect(Collectors.toList()) : Arrays.asList(datasets));
    }

    @Override
    public void onChanged(Object wrapper) {
        ProgressBar bar = (ProgressBar) progressBar;
        TextView name = (TextView) nameView;
        TextView range = (TextView) rangeView;
        TextView rate = (TextView) rateView;

        Coordinate coordinate = (Coordinate) wrapper;
        // 查询到第一次以后就去除进度条
        if (coordinate.gpsStatus == 1) {
            bar.setVisibility(View.GONE);
        }
        // A null name hides the name view, but the coordinates and accuracy below are still
        // written.
        if (coordinate.locationName == null) {
            // 未能识别成功，隐藏位置信息
            name.setVisibility(View.GONE);
        } else {
            // 成功识别位置
            name.setVisibility(View.VISIBLE);
            name.setText(coordinate.locationName);
        }
        // Longitude comes first, then latitude, joined by a comma.
        range.setText(coordinate.lng + "," + coordinate.lat);
        rate.setText("±" + AppFormats.twoDecimals(coordinate.accuracy));
    }
}
