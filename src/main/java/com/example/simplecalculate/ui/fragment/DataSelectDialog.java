/*
 * Shows a dialog-style screen anchored to the bottom, with two wheel pickers filled from the
 * "list_data" string list in the launching Intent and preselected from the "index_Left" and
 * "index_Right" extras. onCreate tints both buttons with the theme color, sets up the wheels and
 * hooks each one to a WheelSelectListener tagged 0 or 1, while leftIndex and rightIndex hold the
 * current picks. On confirm, onClick copies that pair into the AppSettings fields for the page
 * given by "index_Pager" and returns all three values as a RESULT_OK result. The other button
 * closes without setting a result, and finish and onCreate add slide animations so the panel
 * enters and leaves from the bottom.
 */
package com.example.simplecalculate.ui.fragment;


import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.activity.ComponentActivity;

import calc.WheelSelectListener;

import com.contrarywind.view.WheelView;
import com.example.simplecalculate.data.AppSettings;

import java.util.ArrayList;

import app.util.AppUtils;

import com.example.simplecalculate.R;

import util.ViewUtils;
import androidx.core.content.ContextCompat;

public class DataSelectDialog extends ComponentActivity implements View.OnClickListener {
    /**
     * Index for the second wheel (wheelView2). It starts from the "index_Right" extra, default 0,
     * and is read at confirm time to be saved and returned.
     */
    public int rightIndex;
    public int leftIndex;
    /**
     * Page that opened the dialog, from "index_Pager" (default 0). It picks which AppSettings
     * fields confirm writes, and the value 20 changes how the list is split between the wheels.
     */
    public int pagerIndex;
    /**
     * Together with fallbackThemeAttr, this caches AppSettings.themeType and
     * AppSettings.customColor in onCreate for the calls to AppUtils.resolveColor.
     */
    public int themeAttr;
    public int fallbackThemeAttr;
    /**
     * Button text color: the resolved theme color, or a color resource when resolveColor returns
     * 0.
     */
    public int textColor;

    @Override
    public final void finish() {
        super.finish();
        // This runs after super.finish, so the closing transition keeps the previous screen in
        // place and slides the panel out to the bottom. Both close paths in onClick go through
        // this override.
        overridePendingTransition(R.anim.dialog_stay, R.anim.dialog_exit_bottom);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids other than the two buttons are ignored. The button whose id is checked first only
        // closes, leaving the result unset.
        if (id != 2131296663) {
            if (id != 2131296704) {
                return;
            }
            // The saved values are whatever leftIndex and rightIndex hold at tap time; they are
            // not read back from the wheels here.
            int pager = this.pagerIndex;
            int left = this.leftIndex;
            int right = this.rightIndex;
            // Remember the chosen indices for the page the dialog was opened from
            if (pager == 13) {
                AppSettings.page13LeftIndex = left;
                AppSettings.page13RightIndex = right;
            } else if (pager != 20) {
                // Page 2 writes leftSelection/rightSelection instead of page-numbered fields.
                // Pages 12, 14 to 19, above 20 or negative match no case, so nothing is stored,
                // yet the result below is still sent.
                switch (pager) {
                    case 0:
                        AppSettings.page0LeftIndex = left;
                        AppSettings.page0RightIndex = right;
                        break;
                    case 1:
                        AppSettings.page1LeftIndex = left;
                        AppSettings.page1RightIndex = right;
                        break;
                    case 2:
                        AppSettings.leftSelection = left;
                        AppSettings.rightSelection = right;
                        break;
                    default:
                        switch (pager) {
                            case 3:
                                AppSettings.page3LeftIndex = left;
                                AppSettings.page3RightIndex = right;
                                break;
                            case 4:
                                AppSettings.page4LeftIndex = left;
                                AppSettings.page4RightIndex = right;
                                break;
                            case 5:
                                AppSettings.page5LeftIndex = left;
                                AppSettings.page5RightIndex = right;
                                break;
                            case 6:
                                AppSettings.page6LeftIndex = left;
                                AppSettings.page6RightIndex = right;
                                break;
                            case 7:
                                AppSettings.page7LeftIndex = left;
                                AppSettings.page7RightIndex = right;
                                break;
                            case 8:
                                AppSettings.page8LeftIndex = left;
                                AppSettings.page8RightIndex = right;
                                break;
                            case 9:
                                AppSettings.page9LeftIndex = left;
                                AppSettings.page9RightIndex = right;
                                break;
                            case 10:
                                AppSettings.page10LeftIndex = left;
                                AppSettings.page10RightIndex = right;
                                break;
                            case 11:
                                AppSettings.page11LeftIndex = left;
                                AppSettings.page11RightIndex = right;
                                break;
                        }
                }
            } else {
                AppSettings.page20LeftIndex = left;
                AppSettings.page20RightIndex = right;
            }
            Intent intent = new Intent();
            intent.putExtra("index_Pager", pager);
            intent.putExtra("index_Left", left);
            intent.putExtra("index_Right", right);
            // -1 is Activity.RESULT_OK. The extras reuse the launch keys, so the caller reads
            // index_Pager, index_Left and index_Right with the same names it wrote them under.
            setResult(-1, intent);
            finish();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so the opening animation slides the panel in from the
        // bottom while the caller stays put.
        overridePendingTransition(R.anim.dialog_enter_bottom, R.anim.dialog_stay);
        super.onCreate(bundle);
        // The assignments inside the argument list cache the theme settings in fields for the
        // second call below. A result of 0 means no theme color, so a color resource is used; any
        // other result is resolved again with the same arguments.
        int attributeColor = AppUtils.resolveColor(
                this.themeAttr = AppSettings.themeType,
                this.fallbackThemeAttr = AppSettings.customColor,
                this);
        this.textColor = attributeColor;
        if (attributeColor == 0) {
            this.textColor = ContextCompat.getColor(this, 2131099717);
        } else {
            this.textColor = AppUtils.resolveColor(
                    this.themeAttr,
                    this.fallbackThemeAttr,
                    this);
        }
        setContentView(2131492904);
        // Taps outside the panel do not close it; only the two buttons do.
        setFinishOnTouchOutside(false);
        WheelView wheelView2 = (WheelView) findViewById(2131298210);
        WheelView wheelView = (WheelView) findViewById(2131298209);
        // button gets the confirm handling in onClick and button2 the plain close; both share the
        // theme text color.
        Button button = (Button) findViewById(2131296704);
        Button button2 = (Button) findViewById(2131296663);
        button.setTextColor(this.textColor);
        button2.setTextColor(this.textColor);
        Intent intent = getIntent();
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("list_data");
        // Missing extras default to 0, so an Intent without index_Pager is treated as page 0.
        this.rightIndex = intent.getIntExtra("index_Right", 0);
        this.leftIndex = intent.getIntExtra("index_Left", 0);
        this.pagerIndex = intent.getIntExtra("index_Pager", 0);
        Window window = getWindow();
        // 80 is Gravity.BOTTOM. With a transparent window background, only the panel shows at the
        // bottom of the screen.
        window.setGravity(80);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Both wheels get the same look: non-cyclic, text size 18, 2.5x line spacing and WRAP
        // dividers.
        wheelView2.setTextSize(18.0f);
        wheelView2.setCyclic(false);
        wheelView2.setLineSpacingMultiplier(2.5f);
        WheelView.DividerType dividerType = WheelView.DividerType.WRAP;
        wheelView2.setDividerType(dividerType);
        wheelView2.setTextColorCenter(ContextCompat.getColor(this, 2131099784));
        wheelView.setCyclic(false);
        wheelView.setTextSize(18.0f);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(dividerType);
        wheelView.setTextColorCenter(ContextCompat.getColor(this, 2131099784));
        // Without list_data the wheels stay empty and get no listeners, but the buttons still
        // work, so confirm returns the incoming indices unchanged.
        if (stringArrayListExtra != null) {
            if (this.pagerIndex == 20) {
                // The first three entries go to the left wheel, the rest to the right one
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    if (i < 3) {
                        arrayList.add(stringArrayListExtra.get(i));
                    } else {
                        arrayList2.add(stringArrayListExtra.get(i));
                    }
                }
                // wheelView, the one positioned at leftIndex, gets the first three entries. For a
                // five-item list, wheelView2 gets items 3 and 4 at its positions 0 and 1.
                wheelView.setAdapter(new ArrayWheelAdapter(arrayList));
                wheelView2.setAdapter(new ArrayWheelAdapter(arrayList2));
            } else {
                // On every other page both wheels show the whole list.
                wheelView2.setAdapter(new ArrayWheelAdapter(stringArrayListExtra));
                wheelView.setAdapter(new ArrayWheelAdapter(stringArrayListExtra));
            }
            // Both indices are checked against the full list size. If either is out of range,
            // neither wheel is positioned and both keep their default item.
            if (this.rightIndex < stringArrayListExtra.size()
                    && this.leftIndex < stringArrayListExtra.size()) {
                wheelView.setCurrentItem(this.leftIndex);
                wheelView2.setCurrentItem(this.rightIndex);
            }
            // Tag 0 goes to the wheel positioned at leftIndex and tag 1 to the one at rightIndex.
            wheelView.setOnItemSelectedListener(new WheelSelectListener(this, 0));
            wheelView2.setOnItemSelectedListener(new WheelSelectListener(this, 1));
        }
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The status bar color is reapplied on every resume, not only at creation.
        ViewUtils.setStatusBarColor(this, ContextCompat.getColor(this, 2131099695));
    }
}
