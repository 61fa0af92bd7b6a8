package com.example.simplecalculate.ui.location;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.coordinate.Coordinate;
import base.BaseCalcFragment;
import util.AppFormats;

import com.example.simplecalculate.R;

/**
 * Converts a longitude/latitude pair between GCJ-02 (the map datum the location fix uses) and WGS-84 (GPS),
 * both ways. The current fix can be pulled in (applyCoordinate, ActionClickListener kind 3).
 */
public class LocationConvertFragment extends BaseCalcFragment {
    public static final int GCJ_TO_WGS = 0;
    public static final int WGS_TO_GCJ = 1;

    public EditText lngEdit;
    public EditText latEdit;
    public RadioGroup modeGroup;
    public TextView resultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        modeGroup = new RadioGroup(requireContext());
        modeGroup.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton toWgs = new RadioButton(requireContext());
        toWgs.setId(View.generateViewId());
        toWgs.setText(R.string.location_convert_gcj_to_wgs);
        RadioButton toGcj = new RadioButton(requireContext());
        toGcj.setId(View.generateViewId());
        toGcj.setText(R.string.location_convert_wgs_to_gcj);
        modeGroup.addView(toWgs);
        modeGroup.addView(toGcj);
        modeGroup.check(toWgs.getId());
        lngEdit = numberEdit("lng");
        latEdit = numberEdit("lat");
        Button convert = new Button(requireContext());
        convert.setText(R.string.location_convert_title);
        convert.setOnClickListener(v -> refresh(currentValue()));
        resultText = new TextView(requireContext());
        resultText.setTextIsSelectable(true);
        root.addView(modeGroup);
        root.addView(lngEdit);
        root.addView(latEdit);
        root.addView(convert);
        root.addView(resultText);
        return root;
    }

    private EditText numberEdit(String hint) {
        EditText edit = new EditText(requireContext());
        edit.setHint(hint);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        return edit;
    }

    /** The chosen direction: GCJ_TO_WGS or WGS_TO_GCJ. */
    public int currentValue() {
        if (modeGroup == null) {
            return GCJ_TO_WGS;
        }
        int checked = modeGroup.indexOfChild(modeGroup.findViewById(modeGroup.getCheckedRadioButtonId()));
        return checked == 1 ? WGS_TO_GCJ : GCJ_TO_WGS;
    }

    /** Fills the inputs with a fix (its GCJ-02 longitude and latitude) and selects GCJ-02 to WGS-84. */
    public void applyCoordinate(Coordinate coordinate) {
        if (coordinate == null || lngEdit == null) {
            return;
        }
        lngEdit.setText(String.valueOf(coordinate.lng));
        latEdit.setText(String.valueOf(coordinate.lat));
        modeGroup.check(modeGroup.getChildAt(0).getId());
    }

    /** Converts the inputs in the given direction and shows the result. */
    public void refresh(int mode) {
        if (lngEdit == null) {
            return;
        }
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(lngEdit.getText().toString().trim());
            lat = Double.parseDouble(latEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            resultText.setText("");
            return;
        }
        double outLng;
        double outLat;
        if (mode == WGS_TO_GCJ) {
            // GCJ-02 is WGS-84 plus an offset; the offset at the WGS-84 point is close enough to invert the inverse.
            Coordinate back = AppFormats.gcj02ToWgs84(lng, lat);
            outLng = lng + (lng - back.lng);
            outLat = lat + (lat - back.lat);
        } else {
            Coordinate wgs = AppFormats.gcj02ToWgs84(lng, lat);
            outLng = wgs.lng;
            outLat = wgs.lat;
        }
        resultText.setText(String.format(java.util.Locale.US, "%.7f, %.7f", outLng, outLat));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lngEdit = null;
        latEdit = null;
        modeGroup = null;
        resultText = null;
    }
}
