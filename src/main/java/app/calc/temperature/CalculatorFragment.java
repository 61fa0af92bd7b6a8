/*
 * Runs a two-field temperature converter screen: digit, point, sign and delete keys edit one
 * shared input buffer, which is shown on whichever side button is selected while the other side
 * shows the converted value. Conversion goes through Celsius: the text is evaluated with
 * ExpressionParser, converted from the source unit to Celsius and on to the target unit, then
 * formatted. The chosen units live in the static AppSettings.leftSelection and rightSelection. The
 * picker dialog writes them, updateUnitLabels reads them from onViewCreated and onResume, and the
 * exchange key swaps them.
 */
package app.calc.temperature;

import base.BaseCalcFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;

import editor.ExpressionEditor;

import eightbitlab.com.blurview.BlurView;


import timber.log.Timber;

import app.expression.ExpressionParser;

import app.util.AppUtils;

import java.util.ArrayList;
import androidx.core.view.ViewCompat;

public class CalculatorFragment extends BaseCalcFragment {
    //region 【基础数据及变量】
    public static final int DEFAULT_INDEX = 0;
    /**
     * Display names of the four units, refilled in onViewCreated; their indices are the unit codes
     * used by fromCelsius, toCelsius and AppSettings.leftSelection and rightSelection.
     */
    public final ArrayList unitNames = new ArrayList();
    /**
     * Raw text typed for the selected side, without separators; the key handlers cap it at 15
     * characters, and refreshDisplay puts a 0 back whenever it is empty.
     */
    public final StringBuilder input = new StringBuilder();
    /**
     * Used by the key handlers to append typed tokens to input, and by convertTemp to format
     * results.
     */
    public final ExpressionEditor formatter = new ExpressionEditor();
    public Button leftUnitButton;
    public Button rightUnitButton;
    public Button leftSideButton;
    public Button rightSideButton;
    /**
     * Filled by initData from AppSettings.themeType and customColor, not from the unit selection;
     * onViewCreated passes the pair to AppUtils.resolveColor to tint the delete key.
     */
    public int leftUnitIndex;
    public int rightUnitIndex;
    public ImageButton deleteButton;
    public View contentView;
    //endregion

    //region 【生命周期】
    // onCreateView()中初始化视图
    @Override
    public final View onCreateView(LayoutInflater userInputInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 声明初始化视图所需的基本信息
        initData();
        contentView = userInputInflater.inflate(R.layout.activity_user_input, container, false);

        View blur_input = contentView.findViewById(R.id.container_input);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();

        // 根视图窗口边距监听
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new InsetsPaddingListener(18, blur_input));
        // 模糊背景
        setupBlur((BlurView) contentView.findViewById(R.id.blurView), contentView);

        //返回创建的视图
        return contentView;
    }

    //onViewCreated()初始化控制器与基本数据
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //添加所需数据
        if (unitNames.size() > 0) {
            // The list field is final and outlives the view, so it is emptied first to keep a
            // recreated view from holding duplicate names.
            unitNames.clear();
        }
        // This order fixes the unit codes: 0 Celsius, 1 Fahrenheit, 2 Kelvin, 3 Réaumur, matching
        // the formulas in fromCelsius and toCelsius.
        unitNames.add(getString(R.string.str_temp_c));
        unitNames.add(getString(R.string.str_temp_f));
        unitNames.add(getString(R.string.str_temp_k));
        unitNames.add(getString(R.string.str_temp_re));

        // 视图控制器初始化
        leftUnitButton = view.findViewById(R.id.btn_left_selection);
        rightUnitButton = view.findViewById(R.id.btn_right_selection);
        deleteButton = view.findViewById(R.id.btn_delete);
        final Button decimalPointButton = view.findViewById(R.id.btn_decimal_point);
        final Button value0Button = view.findViewById(R.id.btn_value_0);
        final Button value1Button = view.findViewById(R.id.btn_value_1);
        final Button value2Button = view.findViewById(R.id.btn_value_2);
        final Button value3Button = view.findViewById(R.id.btn_value_3);
        final Button value4Button = view.findViewById(R.id.btn_value_4);
        final Button value5Button = view.findViewById(R.id.btn_value_5);
        final Button value6Button = view.findViewById(R.id.btn_value_6);
        final Button value7Button = view.findViewById(R.id.btn_value_7);
        final Button value8Button = view.findViewById(R.id.btn_value_8);
        final Button value9Button = view.findViewById(R.id.btn_value_9);
        final Button symbolReverseButton = view.findViewById(R.id.symbol_reverse);
        final Button exchangeButton = view.findViewById(R.id.btn_exchange);
        this.leftSideButton = view.findViewById(R.id.btn_data_left_side);
        this.rightSideButton = view.findViewById(R.id.btn_data_right_side);

        //添加监听器(都指向 onClick)
        deleteButton.setOnClickListener(this);
        decimalPointButton.setOnClickListener(this);
        value0Button.setOnClickListener(this);
        value1Button.setOnClickListener(this);
        value2Button.setOnClickListener(this);
        value3Button.setOnClickListener(this);
        value4Button.setOnClickListener(this);
        value5Button.setOnClickListener(this);
        value6Button.setOnClickListener(this);
        value7Button.setOnClickListener(this);
        value8Button.setOnClickListener(this);
        value9Button.setOnClickListener(this);
        symbolReverseButton.setOnClickListener(this);
        leftSideButton.setOnClickListener(this);
        rightSideButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        // A long press goes to onLongClick, which clears the whole buffer instead of one
        // character.
        deleteButton.setOnLongClickListener(this);

        // Starts with the left side as the input side showing 1, and updateUnitLabels fills the
        // right side with 1 converted to the right unit. The buffer holds 0, so refreshDisplay
        // drops that leading zero once a digit follows it.
        leftSideButton.setSelected(true);
        leftSideButton.setText("1");
        input.append("0");
        updateUnitLabels();
        // Tints the delete key only when resolveColor returns a non-zero colour; zero leaves the
        // layout's background.
        int ck = AppUtils.resolveColor(leftUnitIndex, rightUnitIndex, requireContext());
        if (ck != 0) {
            deleteButton.setBackgroundColor(ck);
        }
    }

    // 统一 onClick()处理函数
    @Override
    public final void onClick(View view) {
        // Each branch handles one button and returns. Digits and the point are added only while
        // the buffer is under 15 characters, but the display is refreshed either way.
        int viewId = view.getId();
        if (viewId == R.id.btn_value_0) {
            if (input.length() < 15) {
                formatter.appendToken(input, "0");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_1) {
            if (input.length() < 15) {
                formatter.appendToken(input, "1");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_2) {
            if (input.length() < 15) {
                formatter.appendToken(input, "2");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_3) {
            if (input.length() < 15) {
                formatter.appendToken(input, "3");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_4) {
            if (input.length() < 15) {
                formatter.appendToken(input, "4");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_5) {
            if (input.length() < 15) {
                formatter.appendToken(input, "5");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_6) {
            if (input.length() < 15) {
                formatter.appendToken(input, "6");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_7) {
            if (input.length() < 15) {
                formatter.appendToken(input, "7");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_8) {
            if (input.length() < 15) {
                formatter.appendToken(input, "8");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_value_9) {
            if (input.length() < 15) {
                formatter.appendToken(input, "9");
            }
            refreshDisplay();
            return;
        }
        if (viewId == R.id.btn_decimal_point) {
            if (input.length() < 15) {
                formatter.appendToken(input, ".");
            }
            refreshDisplay();
            return;
        }
        // Removes only the last character; if that empties the buffer, refreshDisplay puts a 0
        // back.
        if (viewId == R.id.btn_delete) {
            if (input.length() != 0) {
                input.delete(input.length() - 1, input.length());
            }
            refreshDisplay();
            return;
        }
        // With an empty buffer, as just after switching sides, the selected side's shown text is
        // copied in first so the sign applies to the visible number; convertTemp later strips its
        // separators. The leading minus is then added or removed, e.g. 25 becomes -25 and -25
        // becomes 25.
        if (viewId == R.id.symbol_reverse) {
            if (input.length() == 0) {
                if (this.leftSideButton.isSelected()) {
                    input.append(this.leftSideButton.getText());
                } else {
                    input.append(this.rightSideButton.getText());
                }
            }
            if (input.charAt(0) == '-') {
                input.delete(0, 1);
            } else {
                input.insert(0, '-');
            }
            refreshDisplay();
            return;
        }
        // Choosing a side makes it the input side and clears the buffer without refreshing, so the
        // old text stays until the next key starts a fresh number.
        if (viewId == R.id.btn_data_left_side) {
            this.leftSideButton.setSelected(true);
            rightSideButton.setSelected(false); input.setLength(0);
            return;
        }
        if (viewId == R.id.btn_data_right_side) {
            this.leftSideButton.setSelected(false);
            rightSideButton.setSelected(true); input.setLength(0);
            return;
        }
        // Both unit buttons open the same picker with the name list, the current pair and page
        // index 2; the picked units come back through AppSettings and are shown in onResume.
        if (viewId == R.id.btn_left_selection || viewId == R.id.btn_right_selection) {
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", unitNames);
            intent.putExtra("index_Left", AppSettings.leftSelection);
            intent.putExtra("index_Right", AppSettings.rightSelection);
            intent.putExtra("index_Pager", 2);
            startActivity(intent);
            return;
        }
        // Does nothing when both units are equal. Otherwise it swaps the labels and the stored
        // selections, then recomputes the other side from the input side's shown text under the
        // swapped pair. For example, left 100 with °C→°F becomes °F→°C, and the right side becomes
        // 37.77… before formatting.
        if (viewId == R.id.btn_exchange && AppSettings.leftSelection != AppSettings.rightSelection) {
            CharSequence text = leftUnitButton.getText();
            int oldLeftSelection = AppSettings.leftSelection;
            leftUnitButton.setText(rightUnitButton.getText());
            rightUnitButton.setText(text);
            AppSettings.leftSelection = AppSettings.rightSelection;
            AppSettings.rightSelection = oldLeftSelection;

            if (leftSideButton.isSelected()) {
                rightSideButton.setText(ExpressionEditor.formatWithSeparator(getContext(),
                        convertTemp(AppSettings.leftSelection, AppSettings.rightSelection,
                                leftSideButton.getText().toString(), true), ","));
                return;
            } else {
                leftSideButton.setText(ExpressionEditor.formatWithSeparator(getContext(),
                        convertTemp(AppSettings.leftSelection, AppSettings.rightSelection,
                                rightSideButton.getText().toString(), false), ","));
                return;
            }
        }
    }

    @Override
    public final void initData() {
        // Reads the theme pair that UnitPickerFragment.onPause stores in AppSettings. It runs at
        // the start of onCreateView, before onViewCreated tints the delete key with these values.
        this.leftUnitIndex = AppSettings.themeType;
        this.rightUnitIndex = AppSettings.customColor;
    }
    //endregion

    //region 【自定义方法】
    public static double fromCelsius(double celsius, int target) {
        // Converts a Celsius value to unit code target: 0 unchanged, 1 ×1.8+32, 2 +273.15, 3 ×0.8;
        // any other code gives 0. For example, 100 °C with code 1 gives 212.
        if (target == 0) return celsius;
        if (target == 1) return celsius * 1.8 + 32.0;
        if (target == 2) return celsius + 273.15;
        if (target == 3) return celsius * 0.8;
        return 0.0;
    }

    /**
     * Inverse of fromCelsius for unit code source, so toCelsius(fromCelsius(x, t), t) returns x up
     * to rounding; unknown codes give 0.
     */
    public static double toCelsius(double value, int source) {
        if (source == 0) return value;
        if (source == 1) return (value - 32.0) / 1.8;
        if (source == 2) return value - 273.15;
        if (source == 3) return value / 0.8;
        return 0.0;
    }

    /**
     * Converts one side's text into the other side's unit. When isLeft is true, value is read in
     * unit source and returned in target; when false, it is read in target and returned in source.
     * Every call here passes the left and right selections in that order. Commas are stripped
     * first, an empty string yields "0000", and any parse or evaluation exception yields "err".
     */
    public final String convertTemp(int source, int target, String value, boolean isLeft) {
        String strVal = value.replaceAll(",", "");
        Timber.tag("TempConvert左右单位").d(source + "," + target);
        if (strVal.isEmpty()) return "0000";
        double ans;
        try {
            double evaluate = new ExpressionParser(strVal).parseExpression().evaluate();
            if (isLeft) {
                ans = fromCelsius(toCelsius(evaluate, source), target);
            } else {
                // Right side is the input: with source 0 and target 1, the text 212 gives
                // toCelsius(212, 1) = 100 and then fromCelsius(100, 0) = 100.
                ans = fromCelsius(toCelsius(evaluate, target), source);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("TempConvert出现计算错误").d("convertTemp_ERR");
            return "err";
        }
        Timber.tag("TempConvert计算结果2").d(Double.toString(ans));
        // Double.toString gives text such as 212.0, which formatNumber shapes with the argument 11
        // before it is shown.
        return formatter.formatNumber(11, Double.toString(ans));
    }

    //长按监听
    @Override
    public final boolean onLongClick(View view) {
        // Clears the whole buffer, and refreshDisplay then shows 0. Returning true consumes the
        // press, so onClick does not also delete a single character.
        if (view.getId() == R.id.btn_delete) {
            input.delete(0, input.length());
            refreshDisplay();
        }
        return true;
    }

    //更新控制器显示样式
    public final void updateUnitLabels() {
        // Sets both unit labels from the stored selections and recomputes the non-input side from
        // the input side's shown text, so a new unit pair takes effect without retyping.
        leftUnitButton.setText((CharSequence) unitNames.get(AppSettings.leftSelection));
        rightUnitButton.setText((CharSequence) unitNames.get(AppSettings.rightSelection));

        if (leftSideButton.isSelected()) {
            rightSideButton.setText(ExpressionEditor.insertSeparator(convertTemp(AppSettings.leftSelection,
                    AppSettings.rightSelection, leftSideButton.getText().toString(), true), ","));
        } else {
            leftSideButton.setText(ExpressionEditor.insertSeparator(convertTemp(AppSettings.leftSelection,
                    AppSettings.rightSelection, rightSideButton.getText().toString(), false), ","));
        }
    }

    //显示刷新(默认显示第1行)
    public final void refreshDisplay() {
        // Normalises the buffer first: an empty one becomes 0, and a single leading 0 not followed
        // by a point is dropped, so 05 becomes 5 while 0.5 stays.
        StringBuilder inputSb = input;

        if (inputSb.length() == 0) {
            inputSb.append(0);
        } else if (inputSb.length() > 1 && inputSb.charAt(0) == '0' && inputSb.charAt(1) != '.') {
            inputSb.delete(0, 1);
        }

        // The input side shows the raw buffer with separators, and the other side shows its
        // conversion; the isLeft argument follows which side is selected.
        if (this.leftSideButton.isSelected()) {
            this.leftSideButton.setText(ExpressionEditor.formatWithSeparator(getContext(),
                    inputSb.toString(), ","));
            this.rightSideButton.setText(ExpressionEditor.formatWithSeparator(getContext(),
                    convertTemp(AppSettings.leftSelection, AppSettings.rightSelection,
                            inputSb.toString(), true), ","));
        } else {
            this.rightSideButton.setText(ExpressionEditor.formatWithSeparator(getContext(),
                    inputSb.toString(), ","));
            this.leftSideButton.setText(ExpressionEditor.formatWithSeparator(getContext(),
                    convertTemp(AppSettings.leftSelection, AppSettings.rightSelection,
                            inputSb.toString(), false), ","));
        }
    }
    //endregion

    // The unit picker (DataSelectDialog) stores the picked units in AppSettings; show them when
    // the screen comes back.
    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the unit buttons have not yet been bound by onViewCreated.
        if (leftUnitButton != null) {
            updateUnitLabels();
        }
    }

    //region 【设置及退出】
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 释放UI组件引用
        deleteButton = null;
    }
    //endregion
}
