package com.example.simplecalculate.ui.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import app.coordinate.Coordinate;
import base.BaseCalcFragment;
import location.LocationHolder;

import com.example.simplecalculate.R;

/**
 * Converts a longitude/latitude pair between decimal degrees and degrees-minutes-seconds, both ways
 * (layout fragment_location_convert). A point can be pulled in (applyCoordinate: from the saved list, or the current
 * fix through ActionClickListener kind 3); refresh(currentValue()) then converts it in the last direction used.
 * Seconds are kept to two decimals (about 0.3 m); the sign of a value is carried by its degrees field.
 */
public class LocationConvertFragment extends BaseCalcFragment {
    public static final int DECIMAL_TO_DMS = 0;
    public static final int DMS_TO_DECIMAL = 1;

    public EditText lngEdit;
    public EditText latEdit;
    /** Degrees, minutes, seconds: [0] longitude, [1] latitude. */
    public EditText[] degEdits;
    public EditText[] minEdits;
    public EditText[] secEdits;
    public TextView resultText;
    public int mode = DECIMAL_TO_DMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_location_convert, container, false);
        lngEdit = root.findViewById(R.id.location_convert_lng);
        latEdit = root.findViewById(R.id.location_convert_lat);
        degEdits = new EditText[]{root.findViewById(R.id.location_convert_lng_deg), root.findViewById(R.id.location_convert_lat_deg)};
        minEdits = new EditText[]{root.findViewById(R.id.location_convert_lng_min), root.findViewById(R.id.location_convert_lat_min)};
        secEdits = new EditText[]{root.findViewById(R.id.location_convert_lng_sec), root.findViewById(R.id.location_convert_lat_sec)};
        resultText = root.findViewById(R.id.location_convert_result);
        root.findViewById(R.id.location_convert_to_dms).setOnClickListener(v -> refresh(DECIMAL_TO_DMS));
        root.findViewById(R.id.location_convert_to_decimal).setOnClickListener(v -> refresh(DMS_TO_DECIMAL));
        root.findViewById(R.id.location_convert_current).setOnClickListener(
                v -> ((LocationActivity) requireActivity()).showConvertDialog(new LocationHolder(this)));
        return root;
    }

    /** The direction last used: DECIMAL_TO_DMS or DMS_TO_DECIMAL. */
    public int currentValue() {
        return mode;
    }

    /** Fills the decimal fields with a point's longitude and latitude and selects decimal to DMS. */
    public void applyCoordinate(Coordinate coordinate) {
        if (coordinate == null || lngEdit == null) {
            return;
        }
        lngEdit.setText(String.valueOf(coordinate.lng));
        latEdit.setText(String.valueOf(coordinate.lat));
        mode = DECIMAL_TO_DMS;
    }

    /** Converts the fields in the given direction and shows the pair in both forms. */
    public void refresh(int direction) {
        if (lngEdit == null) {
            return;
        }
        mode = direction;
        double[] values = new double[2];
        EditText[] decimals = {lngEdit, latEdit};
        double[] limits = {180, 90};
        for (int i = 0; i < 2; i++) {
            Double value = direction == DMS_TO_DECIMAL ? readDms(i) : readNumber(decimals[i]);
            if (value == null) {
                resultText.setText("");
                return;
            }
            if (Math.abs(value) > limits[i]) {
                (direction == DMS_TO_DECIMAL ? degEdits[i] : decimals[i]).setError(getString(R.string.location_convert_invalid));
                resultText.setText("");
                return;
            }
            values[i] = value;
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            String[] dms = toDms(values[i]);
            if (direction == DMS_TO_DECIMAL) {
                decimals[i].setText(toDecimal(values[i]));
            } else {
                degEdits[i].setText(dms[0]);
                minEdits[i].setText(dms[1]);
                secEdits[i].setText(dms[2]);
            }
            String hemisphere = i == 0 ? (values[i] < 0 ? "W" : "E") : (values[i] < 0 ? "S" : "N");
            shown.append(i == 0 ? "" : ", ").append(dms[0].replace("-", "")).append('°').append(dms[1]).append('\'')
                    .append(dms[2]).append('"').append(hemisphere);
        }
        resultText.setText(toDecimal(values[0]) + ", " + toDecimal(values[1]) + "\n" + shown);
    }

    /** Decimal degrees to {degrees (signed), minutes, seconds with two decimals}, e.g. -116.5 -> {"-116", "30", "0.00"}. */
    public static String[] toDms(double decimal) {
        long hundredths = Math.round(Math.abs(decimal) * 360000.0);
        long degrees = hundredths / 360000;
        long minutes = hundredths % 360000 / 6000;
        double seconds = hundredths % 6000 / 100.0;
        return new String[]{(decimal < 0 && hundredths > 0 ? "-" : "") + degrees, String.valueOf(minutes),
                String.format(Locale.US, "%.2f", seconds)};
    }

    /** Degrees, minutes and seconds to decimal degrees; the sign comes from the degrees. */
    public static double toDecimal(String degrees, double minutes, double seconds) {
        double whole = Double.parseDouble(degrees.trim());
        double value = Math.abs(whole) + minutes / 60.0 + seconds / 3600.0;
        return degrees.trim().startsWith("-") ? -value : value;
    }

    private static String toDecimal(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    private Double readDms(int i) {
        Double minutes = readNumber(minEdits[i]);
        Double seconds = readNumber(secEdits[i]);
        Double degrees = readNumber(degEdits[i]);
        if (degrees == null || minutes == null || seconds == null) {
            return null;
        }
        if (minutes < 0 || minutes >= 60) {
            minEdits[i].setError(getString(R.string.location_convert_invalid));
            return null;
        }
        if (seconds < 0 || seconds >= 60) {
            secEdits[i].setError(getString(R.string.location_convert_invalid));
            return null;
        }
        return toDecimal(degEdits[i].getText().toString(), minutes, seconds);
    }

    /** The field's number; an empty minutes/seconds field counts as 0, an empty or unreadable degrees field as none. */
    private Double readNumber(EditText edit) {
        String text = edit.getText().toString().trim();
        if (text.isEmpty()) {
            boolean optional = degEdits != null && edit != degEdits[0] && edit != degEdits[1] && edit != lngEdit && edit != latEdit;
            return optional ? 0.0 : null;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            edit.setError(getString(R.string.location_convert_invalid));
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lngEdit = null;
        latEdit = null;
        degEdits = minEdits = secEdits = null;
        resultText = null;
    }
}
